/*
 * Stand-in for the third-party ad SDK's full-screen wrapper ad. It serves no ad and hands control
 * back to the MIDlet at once, as the SDK does when its ad is closed: "showAt" "start" calls the
 * MIDlet's constructorMainApp() then startMainApp(), "mid" calls resumeMainApp(), and "end" ends
 * the MIDlet. The SDK does not know the MIDlet's class, so it calls those methods by name.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class InterstitialAd {

    public InterstitialAd(MIDlet midlet, Hashtable settings) {
        Object showAt = settings.get("showAt");
        if ("start".equals(showAt)) {
            call(midlet, "constructorMainApp");
            call(midlet, "startMainApp");
        } else if ("mid".equals(showAt)) {
            call(midlet, "resumeMainApp");
        } else if ("end".equals(showAt)) {
            midlet.notifyDestroyed();
        }
    }

    private static void call(MIDlet midlet, String method) {
        try {
            midlet.getClass().getMethod(method).invoke(midlet);
        } catch (Exception e) {
            throw new RuntimeException(method, e);
        }
    }
}
