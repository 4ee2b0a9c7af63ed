/*
 * Checks that the left soft key and a touch in the bottom-left corner each pause and resume the
 * ride. While paused, the car sound is stopped, nothing on the road moves, the pause text is drawn
 * and the steering keys are ignored; after resuming, the sound plays and the score grows again.
 */
package com;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class PauseTest {

    /** The colour of the placeholder highlight font, images/font2.png. */
    private static final int HIGHLIGHT = 0xFFD764;

    @Test
    public void leftSoftKeyAndPauseButtonStopEverythingAndResume() {
        Midlet midlet = Phone.ride();
        GameCanvas game = midlet.cg;
        Player carSound = midlet.soundPlayer.carPlayer;
        int w = GraphicsUtil.screenWidth;
        int h = GraphicsUtil.screenHeight;
        // A saved score above 0 shows the ride has run long enough to count before it is paused.
        Phone.waitFor(() -> Phone.highScore() > 0);

        game.keyPressed(-6);
        assertFalse(GameCanvas.running);
        assertNotEquals(Player.STARTED, carSound.getState());
        assertStill(game);
        // Inside the word "GAME" of "GAME PAUSED".
        assertEquals(HIGHLIGHT, Phone.pixel(game::paint, w / 2, h / 2 - 1));
        game.keyPressed(-3);
        // Pressing left while paused must leave the player idle.
        assertEquals(game.player.directionIdle, game.player.direction);

        game.keyPressed(-6);
        assertTrue(GameCanvas.running);
        assertEquals(Player.STARTED, carSound.getState());
        int score = Phone.highScore();
        Phone.waitFor(() -> Phone.highScore() > score);

        game.pointerReleased(1, h - 1);
        assertFalse(GameCanvas.running);
        assertNotEquals(Player.STARTED, carSound.getState());
        assertStill(game);
        game.pointerReleased(1, h - 1);
        assertTrue(GameCanvas.running);
        assertEquals(Player.STARTED, carSound.getState());
    }

    /** Neither the score, the player, the cars nor the background move over a few ticks. */
    private static void assertStill(GameCanvas game) {
        // Waiting one period first lets a tick already under way finish before the values are
        // sampled.
        Phone.sleep(GameCanvas.timerPeriod);
        int score = Phone.highScore();
        int x = game.player.posX;
        int frame = game.background.frameIndex;
        int[] cars = new int[game.obstacleCount];
        for (int i = 0; i < cars.length; i++) {
            cars[i] = game.obstacles[i].carDistance;
        }
        // If ticks were still running, four more timer periods would move each sampled value.
        Phone.sleep(4 * GameCanvas.timerPeriod);
        assertEquals(score, Phone.highScore());
        assertEquals(x, game.player.posX);
        assertEquals(frame, game.background.frameIndex);
        for (int i = 0; i < cars.length; i++) {
            assertEquals(cars[i], game.obstacles[i].carDistance);
        }
    }
}
