/*
 * Counts runs up to 2000 / frameDelay (40 at 50 ms), then sets splashDone on later runs,
 * repainting synchronously every time.
 */
package com;

import java.util.TimerTask;

final class SplashTickTask extends TimerTask {

    private SplashCanvas owner;
    private int ticks = 0;
    private int maxTicks = 2;

    SplashTickTask(SplashCanvas viewOwner) {
        owner = viewOwner;
        maxTicks = 2000 / owner.frameDelay;
    }

    public final void run() {
        if (ticks < maxTicks) {
            ticks++;
        } else {
            owner.splashDone = true;
        }
        owner.repaint();
        owner.serviceRepaints();
    }
}
