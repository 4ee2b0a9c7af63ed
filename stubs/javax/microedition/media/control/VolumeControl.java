/*
 * Stand-in for the phone's volume control (MIDP javax.microedition.media.control.VolumeControl),
 * with only the member the game calls.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface VolumeControl extends Control {

    int setLevel(int level);
}
