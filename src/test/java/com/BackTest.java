/*
 * Checks that during a ride the right soft key and a touch in the bottom-right corner both switch
 * to the menu and stop the car sound, and that fire on the menu resumes the ride with the sound
 * started again.
 */
package com;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class BackTest {

    @Test
    public void rightSoftKeyAndBackButtonLeaveTheRideForTheMenu() {
        Midlet midlet = Phone.ride();
        Player carSound = midlet.soundPlayer.carPlayer;
        midlet.cg.keyPressed(-7);
        assertEquals(Midlet.MENU_SCREEN, Midlet.CURRENT_SCREEN);
        assertNotEquals(Player.STARTED, carSound.getState());
        Phone.shows(midlet, midlet.cm);

        midlet.cm.keyPressed(-5);
        assertEquals(Player.STARTED, carSound.getState());
        Phone.shows(midlet, midlet.cg);
        midlet.cg.pointerReleased(GraphicsUtil.screenWidth - 1, GraphicsUtil.screenHeight - 1);
        assertEquals(Midlet.MENU_SCREEN, Midlet.CURRENT_SCREEN);
        assertNotEquals(Player.STARTED, carSound.getState());
        Phone.shows(midlet, midlet.cm);
    }
}
