/*
 * Splash screen. It draws a centred, scaled logo on white until splashDone is set, then a
 * full-screen splash image. A SplashTickTask on a Timer sets splashDone and repaints. After that,
 * key −5 or any pointer release opens the menu. The constructor writes the screen size into
 * GraphicsUtil before scaling, as MenuCanvas does.
 */
package com;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas {

    private Midlet midlet;
    /**
     * Timer period in milliseconds. SplashTickTask also divides 2000 by it, so it must not be 0.
     */
    public int frameDelay = 50;

    private Timer timer;

    public boolean splashDone = false;
    private Image splashImage;
    private Image logoImage;

    public SplashCanvas(Midlet midlet) {
        setFullScreenMode(true);

        this.midlet = midlet;

        GraphicsUtil.screenWidth = getWidth();
        GraphicsUtil.screenHeight = getHeight();

        loadImages();
    }

    protected final void sizeChanged(int width, int height) {
        GraphicsUtil.checkBounds(
                GraphicsUtil.screenWidth,
                GraphicsUtil.screenHeight,
                width, height);
    }

    private void loadImages() {
        try {
            Image raw = Image.createImage("/images/logo.png");
            // The logo is a square half the screen width on each side. For example, width 240
            // gives 120×120.
            logoImage = GraphicsUtil.scaleImage(raw, (int) (GraphicsUtil.screenWidth * 0.5), (int) (GraphicsUtil.screenWidth * 0.5));

            raw = Image.createImage("/images/splash.png");
            splashImage = GraphicsUtil.scaleImage(raw, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void startTimer() {
        // The null guard keeps a second call from scheduling another task.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new SplashTickTask(this), 50, frameDelay);
        }
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (!splashDone) {
            g.drawImage(logoImage, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(0, 0, 0);
        } else {
            g.drawImage(splashImage, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    protected final void keyPressed(int keyCode) {
        // Keys are read only while tickEnabled is true, and only −5 acts, once the splash has
        // finished.
        if (GraphicsUtil.tickEnabled) {
            switch (keyCode) {
                case -2:
                    break;
                case -5:
                    if (splashDone) {
                        midlet.Display_Canvas_Menu();
                        break;
                    } else {
                        break;
                    }
                case -1:
                    break;
                case -7:
                    break;
                case -4:
                    break;
                case -3:
                    break;
            }
        }
    }

    protected final void pointerPressed(int x, int y) {
    }

    protected final void pointerReleased(int x, int y) {
        // Unlike keys, a release is not gated on tickEnabled.
        if (splashDone) {
            midlet.Display_Canvas_Menu();
        }
    }

    protected final void hideNotify() {
        super.hideNotify();
    }
}
