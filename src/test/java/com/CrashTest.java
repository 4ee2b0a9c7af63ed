/*
 * Forces a collision and checks that it starts the blast sound, stops the car sound and ends play.
 * It then checks the billboard shown afterwards, where fire continues the ride and a touch on EXIT
 * or the right soft key leaves for the menu.
 */
package com;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class CrashTest {

    @Test
    public void carOnPlayerEndsRideThenBillboardContinuesOrLeaves() {
        Midlet midlet = Phone.ride();
        GameCanvas game = midlet.cg;
        Phone.crash(game);
        assertEquals(Player.STARTED, midlet.soundPlayer.blastPlayer.getState());
        assertNotEquals(Player.STARTED, midlet.soundPlayer.carPlayer.getState());
        // Play leaves statePlaying only some time after alive turns false, so the test waits for
        // it instead of asserting it at once.
        Phone.waitFor(() -> GameCanvas.state != GameCanvas.statePlaying);
        assertSame(game, midlet.vservDisplayableMidWrapper);
        Phone.shows(midlet, game);

        game.keyReleased(-5);
        assertEquals(GameCanvas.statePlaying, GameCanvas.state);
        assertTrue(GameCanvas.alive);
        assertEquals(Player.STARTED, midlet.soundPlayer.carPlayer.getState());

        // EXIT, the second label, by touch.
        game.showBillboard();
        // The touch point lies half a label spacing, a tenth of the screen height, below a point
        // one highlight cell above the middle.
        int spacing = (int) (0.1 * GraphicsUtil.screenHeight);
        game.pointerReleased(GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight / 2
                - FontRenderer.highlightSprite.getHeight() + spacing / 2);
        assertEquals(Midlet.MENU_SCREEN, Midlet.CURRENT_SCREEN);

        midlet.Display_Canvas_Game();
        game.showBillboard();
        // EXIT selected is no ad: the ad strip above the bottom band is not drawn.
        game.keyPressed(-2);
        game.keyReleased(-2);
        int strip = Phone.pixel(g -> g.drawImage(midlet.adSelected, 0, 0, 0), 0, 0);
        assertNotEquals(strip, Phone.pixel(game::paint, 1, GraphicsUtil.screenHeight - Midlet.AdHeight - 1));
        game.keyPressed(-7);
        game.keyReleased(-7);
        assertEquals(Midlet.MENU_SCREEN, Midlet.CURRENT_SCREEN);
        Phone.shows(midlet, midlet.cm);
    }
}
