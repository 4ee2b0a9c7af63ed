/*
 * Stand-in for the third-party ad SDK's in-app ad view. It serves no ad: every request is answered
 * as failed, so there is no content and nothing to click.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class AdView {

    public boolean clickable = false;
    private final MIDlet midlet;

    public AdView(MIDlet midlet) {
        this.midlet = midlet;
    }

    public void requestAd() {
        if (midlet instanceof AdFailedListener) {
            ((AdFailedListener) midlet).vservAdFailed(this);
        }
    }

    public String getContentType() {
        return null;
    }

    public Object getContent() {
        return null;
    }

    public void click() {
    }
}
