package com;

import java.util.TimerTask;

/**
 * Flow control timer, done through polling of the canvasses based on the current mode/state/
 * phase so that main-loop/event drivenapplication state structure can be maintained.
 */
public final class GameTicker extends TimerTask {

    private SplashCanvas preMenuCanvas;
    private MenuCanvas menuCanvas;
    private GameCanvas gameCanvas;

    /**
     * Creates a new TimerTask object.
     */
    public GameTicker(Midlet app, SplashCanvas preMenuCanvas, MenuCanvas menuCanvas, GameCanvas gameCanvas) {
        this.preMenuCanvas = preMenuCanvas;
        this.menuCanvas = menuCanvas;
        this.gameCanvas = gameCanvas;
    }

    /**
     * Each tick starts the timer of the current screen's canvas and stops the other two, so only
     * one canvas animates at a time.
     */
    public final void run() {
        // Nothing happens while GraphicsUtil.tickEnabled is false, which checkBounds can set.
        if (GraphicsUtil.tickEnabled) {
            // ---------------------------------  PRE MENU LOGIC ---------------------------------------
            if (Midlet.CURRENT_SCREEN == Midlet.PREMENU_SCREEN) {
                preMenuCanvas.startTimer();
                menuCanvas.stopRefresh();
                gameCanvas.stopTimer();
            } // ---------------------------------------  MENU LOGIC -------------------------------------
            else if (Midlet.CURRENT_SCREEN == Midlet.MENU_SCREEN) {
                menuCanvas.startRefresh();
                gameCanvas.stopTimer();
                preMenuCanvas.stopTimer();
            }
            // ---------------------------------------  GAME LOGIC -------------------------------------
            if (Midlet.CURRENT_SCREEN == Midlet.GAME_SCREEN) {
                gameCanvas.startTimer();
                preMenuCanvas.stopTimer();
                menuCanvas.stopRefresh();
            }
        }
    }
}
