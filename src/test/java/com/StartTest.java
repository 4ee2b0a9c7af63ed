/*
 * Checks that the splash screen ignores fire and touch until its image is done and that fire then
 * opens the menu; when the splash is shown again, a touch also opens the menu.
 */
package com;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashWaitsForItsImageThenFireOrTouchOpensTheMenu() {
        Midlet midlet = Phone.start();
        // The menu, the game canvas and the sound player all exist before the splash is shown.
        assertNotNull(midlet.cm);
        assertNotNull(midlet.cg);
        assertNotNull(midlet.soundPlayer);
        Phone.shows(midlet, midlet.cpm);
        midlet.cpm.keyPressed(-5);
        midlet.cpm.pointerReleased(10, 10);
        assertFalse(midlet.cpm.splashDone);
        assertEquals(Midlet.PREMENU_SCREEN, Midlet.CURRENT_SCREEN);

        Phone.waitFor(() -> midlet.cpm.splashDone);
        midlet.cpm.keyPressed(-5);
        assertEquals(Midlet.MENU_SCREEN, Midlet.CURRENT_SCREEN);
        Phone.shows(midlet, midlet.cm);

        midlet.Display_Canvas_PreMenu();
        Phone.shows(midlet, midlet.cpm);
        midlet.cpm.pointerReleased(10, 10);
        Phone.shows(midlet, midlet.cm);
    }
}
