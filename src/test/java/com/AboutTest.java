/*
 * Opens the about screen from the menu with down and fire, checks that its text scrolls by itself
 * and restarts from 0, and checks that the right soft key or a touch in the bottom-right corner
 * returns to the menu with the first item selected.
 */
package com;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AboutTest {

    @Test
    public void textScrollsByItselfAndRestartsAndBackReturnsToMenu() throws Exception {
        Midlet midlet = Phone.menu();
        MenuCanvas menu = midlet.cm;
        // The about screen is a private field of the menu canvas, so the test reads it by
        // reflection.
        Field field = MenuCanvas.class.getDeclaredField("aboutScreen");
        field.setAccessible(true);
        AboutCanvas about = (AboutCanvas) field.get(menu);

        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(MenuCanvas.ABOUT_STATE, MenuCanvas.state);
        assertSame(menu, midlet.vservDisplayableMidWrapper);
        Phone.shows(midlet, menu);
        int start = about.scrollOffset;
        // The offset must grow even though the test presses no key and paints nothing.
        Phone.waitFor(() -> about.scrollOffset > start);

        Graphics g = Image.createImage(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight).getGraphics();
        int previous;
        // Paints until one paint leaves the offset no larger than before, and the assert below
        // requires that drop to be the restart at 0.
        do {
            previous = about.scrollOffset;
            menu.paint(g);
        } while (about.scrollOffset > previous);
        assertEquals(0, about.scrollOffset);

        menu.keyPressed(-7);
        assertEquals(MenuCanvas.MENU_STATE, MenuCanvas.state);
        assertEquals(1, menu.selectedItem);
        // A "!" ends a line and is not printed, also among the last words of a text.
        assertArrayEquals(new String[] {"one", "ab"}, GraphicsUtil.wrapText("one ! ab", about.textFont, 1000));
        assertArrayEquals(new String[] {"one"}, GraphicsUtil.wrapText("one !", about.textFont, 1000));

        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(MenuCanvas.ABOUT_STATE, MenuCanvas.state);
        menu.pointerReleased(GraphicsUtil.screenWidth - 1, GraphicsUtil.screenHeight - 1);
        assertEquals(MenuCanvas.MENU_STATE, MenuCanvas.state);
        assertEquals(1, menu.selectedItem);
    }
}
