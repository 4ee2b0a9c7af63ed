/*
 * Checks the three cars' starting lanes and that only one is on the road after the help screen.
 * With the road emptied, spawnObstacles starts no car while cars[0] sits at exactly half the
 * screen height, but starts exactly one other car once cars[0] is a pixel past it.
 */
package com;

import static org.junit.Assert.*;

import org.junit.Test;

public class LanesTest {

    @Test
    public void carsKeepTheirLanesAndStartOnlyOnceTheOthersArePastHalfTheScreen() {
        Midlet midlet = Phone.menu();
        // The help screen: nothing moves until a key is released.
        midlet.cm.keyPressed(-5);
        GameCanvas game = midlet.cg;
        Car[] cars = game.obstacles;
        assertEquals(1, cars[0].lane);
        assertEquals(2, cars[1].lane);
        assertEquals(0, cars[2].lane);
        assertEquals(1, active(cars));

        Phone.emptyRoad(game);
        cars[0].carDistance = GraphicsUtil.screenHeight / 2;
        for (int i = 0; i < 50; i++) {
            game.spawnObstacles();
        }
        assertEquals(0, active(cars));

        cars[0].carDistance = GraphicsUtil.screenHeight / 2 + 1;
        for (int i = 0; i < 50 && active(cars) == 0; i++) {
            game.spawnObstacles();
        }
        assertEquals(1, active(cars));
        assertFalse(cars[0].active);
    }

    /**
     * Counts the cars whose active flag is set, whatever their distance.
     */
    private static int active(Car[] cars) {
        int count = 0;
        for (int i = 0; i < cars.length; i++) {
            if (cars[i].active) {
                count++;
            }
        }
        return count;
    }
}
