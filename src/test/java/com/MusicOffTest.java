/*
 * Turns music off from the last menu item, reached by wrapping up from the first, then starts a
 * ride and crashes, checking that neither the car player nor the blast player was started.
 */
package com;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class MusicOffTest {

    @Test
    public void withMusicOffNeitherCarNorBlastSoundStarts() {
        Midlet midlet = Phone.menu();
        midlet.cm.keyPressed(-1);
        midlet.cm.keyPressed(-5);
        assertFalse(GameFlags.musicOn);
        midlet.cm.keyPressed(-2);
        midlet.cm.keyPressed(-5);
        GameCanvas game = midlet.cg;
        Phone.shows(midlet, game);
        game.keyReleased(-5);
        assertEquals(GameCanvas.phaseGame, GameCanvas.phase);
        Phone.crash(game);
        assertNotEquals(Player.STARTED, midlet.soundPlayer.carPlayer.getState());
        assertNotEquals(Player.STARTED, midlet.soundPlayer.blastPlayer.getState());
    }
}
