/*
 * Prepares three sound clips packaged as WAV resources and plays them by number when GameFlags
 * reports sound on. The constructor creates, realizes and prefetches each player in turn, sets
 * full volume and makes the car clip loop; stopSound is what ends that loop.
 */
package com;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Loads and plays the game's sound effects.
 */
public class SoundPlayer
{
    Player carPlayer;
    Player blastPlayer;
    Player gemsPlayer;
    VolumeControl carVolume;
    VolumeControl blastVolume;
    VolumeControl gemsVolume;

    /**
     * Leaves every player null, so playSound and stopSound do nothing.
     */
    public SoundPlayer(){
        
    }
    public SoundPlayer(Midlet app) {
        try 
        {
           // If a player cannot be made, it and the ones after it stay null and the game runs
           // without them.
           carPlayer = Manager.createPlayer (getClass().getResourceAsStream("/sound/car.wav"), "audio/wav");
           blastPlayer = Manager.createPlayer (getClass().getResourceAsStream("/sound/blast.wav"), "audio/wav");
           gemsPlayer = Manager.createPlayer (getClass().getResourceAsStream("/sound/gems.wav"), "audio/wav");
        } 
        catch (IOException ioe) 
        {
            // A failure here returns before realize, leaving later players null and volumes unset.
            return;
        } 
        catch (MediaException me) 
        {
            return;
        }
        try
        {
            // If realizing fails the players stay non-null but unrealized; start then realizes
            // them itself.
            carPlayer.realize ();
            blastPlayer.realize ();
            gemsPlayer.realize ();
        } 
        catch (MediaException me) 
        {
            return;
        }
        try
        {
            // A prefetch failure is ignored, since start prefetches when needed.
            carPlayer.prefetch ();
            blastPlayer.prefetch ();
            gemsPlayer.prefetch ();
        } 
        catch (MediaException me) 
        {
        }

        carVolume = (VolumeControl) carPlayer.getControl ("VolumeControl");
        // 100 is the top of the VolumeControl range 0 to 100.
        carVolume.setLevel (100);
        blastVolume = (VolumeControl) blastPlayer.getControl ("VolumeControl");
        blastVolume.setLevel (100);
        gemsVolume = (VolumeControl) gemsPlayer.getControl ("VolumeControl");
        gemsVolume.setLevel (100);
        // A loop count of -1 repeats without end, so the car sound plays until stopSound.
        carPlayer.setLoopCount(-1);
    }

    /**
     * Plays the sound of the given type (1 car, 2 blast, 3 gems) if sound is enabled.
     */
    public void playSound(int type) 
    {
        //play a sound if it is on
        if (GameFlags.isMusicOn())
        {
            // Failed starts are swallowed, so the game goes on without that sound.
            if(type == 1 && carPlayer != null)
            {
                try 
                {
                   carPlayer.start();
                } 
                catch (MediaException me) 
                {
                }
            }
            else if(type == 2 && blastPlayer != null)
            {
                try
                {
                   blastPlayer.start();
                }
                catch (MediaException me)
                {
                }
            }
            else if(type == 3 && gemsPlayer != null)
            {
                try
                {
                   gemsPlayer.start();
                }
                catch (MediaException me)
                {
                }
            }
        }
    }
    /**
     * Whatever type is passed, only the car player is stopped; stop pauses it, so a later start
     * resumes from that point.
     */
    public void stopSound(int type) 
    {
        if (carPlayer == null)
        {
            return;
        }
        try
        {
           carPlayer.stop();
        } 
        catch (MediaException me) 
        {
        }
    }
}
