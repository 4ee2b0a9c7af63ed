package com;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game as the phone does, in MicroEmulator's headless host, and drives it to a screen.
 */
final class Phone {

    static Midlet start() {
        // The cast to Midlet below needs the MIDlet's classes from this loader, not one of the
        // emulator's own.
        Headless.main(new String[] {"--usesystemclassloader", "com.Midlet"});
        return (Midlet) MIDletBridge.getCurrentMIDlet();
    }

    static Midlet menu() {
        Midlet midlet = start();
        // Fire before splashDone is ignored, so the splash is waited out.
        waitFor(() -> midlet.cpm.splashDone);
        midlet.cpm.keyPressed(-5);
        shows(midlet, midlet.cm);
        return midlet;
    }

    /** From the menu, START, then a key release past the help screen. */
    static Midlet ride() {
        Midlet midlet = menu();
        midlet.cm.keyPressed(-5);
        shows(midlet, midlet.cg);
        midlet.cg.keyReleased(-5);
        return midlet;
    }

    /**
     * Waits until the phone shows the given screen: Display.setCurrent takes effect later, on the
     * event thread, which then tells the screen its size. callSerially runs after that.
     */
    static void shows(Midlet midlet, Displayable screen) {
        waitFor(() -> Display.getDisplay(midlet).getCurrent() == screen);
        boolean[] done = {false};
        Display.getDisplay(midlet).callSerially(() -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Pauses, clears the road (no car is left to come down) and resumes. */
    static void clearRoad(GameCanvas game) {
        // -6 toggles pause; clearing between the two presses keeps the timer from moving a car
        // meanwhile.
        game.keyPressed(-6);
        emptyRoad(game);
        game.keyPressed(-6);
    }

    /** Takes every car off the road; none comes down again until one is reset. */
    static void emptyRoad(GameCanvas game) {
        for (int i = 0; i < game.obstacleCount; i++) {
            game.obstacles[i].active = false;
            game.obstacles[i].carDistance = 0;
        }
    }

    /**
     * Pauses, clears the road and puts the straight-lane car one step above the idle player, then resumes. The next
     * tick draws it at its largest size, overlapping the player's right edge by two pixels: that
     * tick must end the ride.
     */
    static void crash(GameCanvas game) {
        // Collisions test the player's sprite where paint last put it.
        waitFor(() -> game.player.sprite.getY() == game.player.posY);
        // Paused so that no tick moves the car while it is placed.
        game.keyPressed(-6);
        emptyRoad(game);
        Car car = game.obstacles[0];
        car.lane = 1;
        car.sizeIndex = car.carCount - 2;
        // E.g. player 20 px wide at posX 50, largest car 30 px: carX = 50 + 20 + 15 - 2 = 83, so a
        // centred car's left edge is at 68, two inside the player's edge at 70.
        car.carX = game.player.posX + game.player.sprite.getWidth()
                + car.carImages[car.carCount - 1].getWidth() / 2 - 2;
        // One step, screenHeight / carCount, above the player's middle; the assert below allows 1
        // pixel of rounding.
        car.carDistance = game.player.posY + game.player.sprite.getHeight() / 2
                - GraphicsUtil.screenHeight / car.carCount;
        car.active = true;
        game.keyPressed(-6);
        waitFor(() -> !GameCanvas.alive);
        Assert.assertEquals(game.player.posY + game.player.sprite.getHeight() / 2, car.carDistance, 1);
    }

    /** The high score as saved in the record store, which holds it in one record, or 0. */
    static int highScore() {
        String record = "#highScore#0";
        try {
            RecordStore store = RecordStore.openRecordStore("counter", true);
            // The store must never hold more than one record; record ids start at 1.
            Assert.assertTrue(store.getNumRecords() <= 1);
            if (store.getNumRecords() == 1) {
                record = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            throw new AssertionError(e);
        }
        Assert.assertTrue(record, record.startsWith("#highScore#"));
        return Integer.parseInt(record.substring("#highScore#".length()));
    }

    /** Paints into an image of the screen's size and reads one pixel's colour. */
    static int pixel(Consumer<Graphics> paint, int x, int y) {
        Image image = Image.createImage(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight);
        paint.accept(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masks off alpha, so colours compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }

    static void waitFor(BooleanSupplier condition) {
        // Ten seconds, polled every 20 ms; a timeout fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
