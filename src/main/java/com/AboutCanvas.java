/*
 * Holds the text and per-frame layout state for the scrolling info screen, and handles input while
 * MenuCanvas.state is ABOUT_STATE. MenuCanvas.paint wraps the three texts into the line arrays and
 * writes the position and index fields every frame. Both input paths go back to the menu by
 * writing the shared static state.
 */
package com;

import javax.microedition.lcdui.Font;

public final class AboutCanvas {

    private MenuCanvas menuCanvas;

    int aboutLineIndex;
    int aboutY;
    int helpLineIndex;
    int helpY;
    int disclaimerLineIndex;
    int disclaimerY;
    /**
     * Pixels the info text has moved up. MenuCanvas.paint adds 5 to it on each frame, and it
     * resets to 0 once the last line rises above y 50.
     */
    int scrollOffset = 0;

    String aboutText = "[ABOUT U S] ! ! Moto Bike Race ! 3D ! Version 1.0. 0 ! B y ! Studio";
    String helpText = "[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Select start to begin ! 3. Click right or left buttons, or touch on screen to move bus. ";
    String disclaimerText = "[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within.";

    String[] aboutLines;
    String[] helpLines;
    String[] disclaimerLines;

    Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public AboutCanvas(MenuCanvas menuCanvas) {
        this.menuCanvas = menuCanvas;
    }

    public final void handleKey(int keyCode) {
        switch (keyCode) {
            case -7:
                returnToMenu();
                break;
            case -5:
                menuCanvas.midlet.ClickAd();
                break;
        }
    }

    public final void handlePointer(int x, int y) {
        // The back button is hit-tested at its own image size in the bottom-right corner, which is
        // where MenuCanvas.paint anchors it.
        if (x > GraphicsUtil.screenWidth - menuCanvas.midlet.backButton.getWidth()
                && y > GraphicsUtil.screenHeight - menuCanvas.midlet.backButton.getHeight()) {
            returnToMenu();
        } else if (y < Midlet.AdHeight && !menuCanvas.adHidden[0]) {
            menuCanvas.midlet.ClickAd();
        } else if (y >= GraphicsUtil.screenHeight - Midlet.AdHeight && !menuCanvas.adHidden[1]) {
            menuCanvas.midlet.ClickAd();
        }
    }

    /**
     * Changing the static state makes the next paint and the next input go to the menu, with START
     * (item 1) preselected.
     */
    private void returnToMenu() {
        MenuCanvas.state = MenuCanvas.MENU_STATE;
        menuCanvas.selectedItem = 1;
    }
}
