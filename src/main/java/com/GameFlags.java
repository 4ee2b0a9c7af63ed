/*
 * Global music and sound-effect switches, flipped by synchronized toggles; the fields are also
 * public for direct access.
 */
package com;

public final class GameFlags {

    public static boolean musicOn = true;
    public static boolean sfxOn = true;

    public static synchronized boolean isMusicOn() {
        return musicOn;
    }

    public static synchronized void toggleMusic() {
        musicOn = !musicOn;
    }

    public static synchronized void toggleSfx() {
        sfxOn = !sfxOn;
    }
}
