/*
 * Holds three full-screen background images, loaded from numbered PNG resources and scaled to the
 * screen size; FrameTask cycles frameIndex through them using holdTicks.
 */
package com;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class Background {
	private int imageCount = 3;
	public int frameIndex = 0;
	public int holdTicks;
	public Image[] images = new Image[imageCount];
	public int phase;

	public final void loadImages() {

		for (int i = 0; i < imageCount; i++) {
			try {
				images[i] = GraphicsUtil.scaleImage(Image.createImage("/images/" + (i + 1) + ".png"),
						GraphicsUtil.screenWidth, GraphicsUtil.screenHeight);

			} catch (IOException e) {
				System.out.println("BACKGROUND GETIMAGES ERROR");
			}
		}
	}
}
