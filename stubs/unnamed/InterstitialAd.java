/*
 * Stand-in for the third-party ad SDK's full-screen wrapper ad. It serves no ad and hands control
 * back to the MIDlet at once, as the SDK does when its ad is closed: "showAt" "start" calls the
 * MIDlet's constructorMainApp() then startMainApp(), "mid" calls resumeMainApp(), and "end" ends
 * the MIDlet. This stand-in serves this one program, so it calls com.Midlet's methods directly:
 * reflection fails in MicroEmulator's window after 15 calls of one method.
 */
package unnamed;

import java.util.Hashtable;

import com.Midlet;

public class InterstitialAd {

    public InterstitialAd(Midlet midlet, Hashtable settings) {
        Object showAt = settings.get("showAt");
        if ("start".equals(showAt)) {
            midlet.constructorMainApp();
            midlet.startMainApp();
        } else if ("mid".equals(showAt)) {
            midlet.resumeMainApp();
        } else if ("end".equals(showAt)) {
            midlet.notifyDestroyed();
        }
    }
}
