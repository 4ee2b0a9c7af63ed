/*
 * Stand-in for the third-party ad SDK's banner request. It serves no ad.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class BannerAd {

    public BannerAd(MIDlet midlet, Hashtable settings) {
    }
}
