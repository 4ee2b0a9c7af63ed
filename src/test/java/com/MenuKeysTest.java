/*
 * Walks the six-item menu with the up and down keys, checking that the selection wraps at both
 * ends, then fires items in turn. The fourth produces a message ending in the privacy policy link,
 * the fifth and sixth toggle sound effects and music, and the first starts the game.
 */
package com;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.microemu.app.ui.Message;

public class MenuKeysTest {

    @Test
    public void upDownWrapOverSixItemsAndFireActivatesEach() {
        Midlet midlet = Phone.menu();
        MenuCanvas menu = midlet.cm;
        List<String> requests = new ArrayList<String>();
        // Collects the text of every message MicroEmulator reports, so the privacy item's request
        // can be checked.
        Message.addListener((level, title, text, t) -> requests.add(text));

        assertEquals(1, menu.selectedItem);
        menu.keyPressed(-1);
        assertEquals(6, menu.selectedItem);
        menu.keyPressed(-2);
        assertEquals(1, menu.selectedItem);

        for (int i = 0; i < 3; i++) {
            menu.keyPressed(-2);
        }
        assertEquals(4, menu.selectedItem);
        menu.keyPressed(-5);
        Phone.waitFor(() -> !requests.isEmpty());
        assertTrue(requests.get(0), requests.get(0).endsWith("http://www.studio.example/privacy-policy"));
        assertEquals(MenuCanvas.MENU_STATE, MenuCanvas.state);
        assertEquals(Midlet.MENU_SCREEN, Midlet.CURRENT_SCREEN);

        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertFalse(GameFlags.sfxOn);
        // A second fire on the same item turns the flag back on.
        menu.keyPressed(-5);
        assertTrue(GameFlags.sfxOn);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertFalse(GameFlags.musicOn);
        menu.keyPressed(-5);
        assertTrue(GameFlags.musicOn);
        assertTrue(GameFlags.sfxOn);

        menu.keyPressed(-2);
        assertEquals(1, menu.selectedItem);
        menu.keyPressed(-5);
        assertEquals(Midlet.GAME_SCREEN, Midlet.CURRENT_SCREEN);
        Phone.shows(midlet, midlet.cg);
    }
}
