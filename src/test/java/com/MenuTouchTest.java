package com;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTouchTest {

    @Test
    public void touchOnALabelActivatesItAndTogglesFlipBySoundBand() {
        Midlet midlet = Phone.menu();
        MenuCanvas menu = midlet.cm;
        int middle = GraphicsUtil.screenHeight / 2;

        // At x = 1, away from the labels, a touch at or above the middle toggles sfx, below it
        // music.
        menu.pointerReleased(1, middle);
        assertFalse(GameFlags.sfxOn);
        assertTrue(GameFlags.musicOn);
        menu.pointerReleased(1, middle + 1);
        assertFalse(GameFlags.musicOn);
        // Toggling by touch stays on the menu.
        assertEquals(MenuCanvas.MENU_STATE, MenuCanvas.state);

        // Labels are a tenth of the height apart, from one spacing and two highlight cells above
        // the middle: the second one is INFO.
        int spacing = (int) (GraphicsUtil.screenHeight * 0.1);
        int infoY = middle - 2 * FontRenderer.highlightSprite.getHeight() + spacing / 2;
        menu.pointerReleased(GraphicsUtil.screenWidth / 2, infoY);
        assertEquals(2, menu.selectedItem);
        assertEquals(MenuCanvas.ABOUT_STATE, MenuCanvas.state);
    }
}
