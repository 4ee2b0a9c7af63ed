/*
 * Checks that a canvas given a size differing from the screen in both width and height draws a
 * size notice and ignores keys. Restoring either dimension brings back normal drawing and key
 * handling, first on the menu and then on the game canvas.
 */
package com;

import static org.junit.Assert.*;

import org.junit.Test;

public class SizeTest {

    /** The colour of the placeholder font sheet, images/font1.png. */
    private static final int FONT = 0xC8C8FF;

    @Test
    public void sizeKeepingNeitherSideShowsNoticeAndIgnoresKeysUntilOneComesBack() {
        Midlet midlet = Phone.menu();
        MenuCanvas menu = midlet.cm;
        int w = GraphicsUtil.screenWidth;
        int h = GraphicsUtil.screenHeight;
        // Inside the word "SIZE" of the notice.
        int y = h / 2 - GraphicsUtil.cellHeight + 1;

        // Both sides differ by 10, so the down key must leave the selection at 1.
        menu.sizeChanged(w + 10, h + 10);
        menu.keyPressed(-2);
        assertEquals(1, menu.selectedItem);
        assertEquals(FONT, Phone.pixel(menu::paint, w / 2, y));

        menu.sizeChanged(w, h + 10);
        menu.keyPressed(-2);
        assertEquals(2, menu.selectedItem);
        assertNotEquals(FONT, Phone.pixel(menu::paint, w / 2, y));

        midlet.Display_Canvas_Game();
        GameCanvas game = midlet.cg;
        Phone.shows(midlet, game);
        game.sizeChanged(w + 10, h + 10);
        game.keyPressed(-6);
        assertTrue(GameCanvas.running);
        assertEquals(FONT, Phone.pixel(game::paint, w / 2, y));
        game.sizeChanged(w + 10, h);
        game.keyPressed(-6);
        assertFalse(GameCanvas.running);
    }
}
