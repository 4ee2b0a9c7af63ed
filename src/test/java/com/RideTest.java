/*
 * Follows one ride from the help screen, where nothing plays, sounds or clicks an ad until a key
 * is released. It then checks moving cars, steering by the left and right keys and by touches at
 * either edge, the saved score growing in small steps, and the timer period shrinking as score is
 * added but not dropping once it is at 40.
 */
package com;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

import unnamed.AdView;

public class RideTest {

    @Test
    public void helpThenRideSteersMovesCarsScoresAndSpeedsUp() {
        Midlet midlet = Phone.menu();
        midlet.cm.keyPressed(-5);
        GameCanvas game = midlet.cg;
        PlayerModel player = game.player;
        Player carSound = midlet.soundPlayer.carPlayer;
        assertNotEquals(GameCanvas.phaseGame, GameCanvas.phase);
        assertNotEquals(Player.STARTED, carSound.getState());
        // Showing the help screen clicks no ad.
        int[] clicks = {0};
        // Replaces the banner with an ad view that counts its clicks and makes it clickable, so
        // any click a paint made would show.
        midlet.vservAdBanner = new AdView(midlet) {
            public void click() {
                clicks[0]++;
            }
        };
        midlet.vservAdBanner.clickable = true;
        // Painting the help screen into an image is enough to trigger any click it would make.
        Phone.pixel(game::paint, 0, 0);
        assertEquals(0, clicks[0]);

        game.keyReleased(-5);
        assertEquals(GameCanvas.phaseGame, GameCanvas.phase);
        assertEquals(Player.STARTED, carSound.getState());
        Car car = null;
        // Picks an active car to watch move down the road.
        for (int i = 0; i < game.obstacleCount; i++) {
            if (game.obstacles[i].active) {
                car = game.obstacles[i];
            }
        }
        Car moving = car;
        Phone.waitFor(() -> moving.carDistance > 0);
        // No car may end the ride while it steers.
        Phone.clearRoad(game);
        // Ordinary play selects no ad: the ad strip above the bottom band is not drawn.
        int strip = Phone.pixel(g -> g.drawImage(midlet.adSelected, 0, 0, 0), 0, 0);
        // The pixel just above the ad band must differ from the top-left colour of the selected-ad
        // image.
        assertNotEquals(strip, Phone.pixel(game::paint, 1, GraphicsUtil.screenHeight - Midlet.AdHeight - 1));

        int x = player.posX;
        game.keyPressed(-3);
        // Direction 0 is steering left.
        assertEquals(0, player.direction);
        Phone.waitFor(() -> player.posX < x);
        game.keyReleased(-3);
        assertEquals(player.directionIdle, player.direction);
        int left = player.posX;
        game.keyPressed(-4);
        assertEquals(player.directionRight, player.direction);
        Phone.waitFor(() -> player.posX > left);
        game.keyReleased(-4);
        assertEquals(player.directionIdle, player.direction);

        int h = GraphicsUtil.screenHeight;
        game.pointerPressed(5, h / 2);
        assertEquals(0, player.direction);
        game.pointerReleased(5, h / 2);
        assertEquals(player.directionIdle, player.direction);
        game.pointerPressed(GraphicsUtil.screenWidth - 5, h / 2);
        assertEquals(player.directionRight, player.direction);
        game.pointerReleased(GraphicsUtil.screenWidth - 5, h / 2);
        assertEquals(player.directionIdle, player.direction);

        int score = Phone.highScore();
        Phone.waitFor(() -> Phone.highScore() > score);
        // The wait sees the first change, so the score may be at most 3 above its earlier value.
        assertTrue(Phone.highScore() <= score + 3);

        game.keyPressed(-6);
        // The ride is paused, so only addScore changes the period here: 500 points take it from
        // 120 to 115.
        assertEquals(120, GameCanvas.timerPeriod);
        for (int i = 0; i < 500; i++) {
            game.addScore(1);
        }
        assertEquals(115, GameCanvas.timerPeriod);
        // Once set to 40, the period stays there after another 500 points.
        GameCanvas.timerPeriod = 40;
        for (int i = 0; i < 500; i++) {
            game.addScore(1);
        }
        assertEquals(40, GameCanvas.timerPeriod);
    }
}
