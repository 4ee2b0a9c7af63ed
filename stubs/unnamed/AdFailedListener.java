/*
 * Stand-in for the third-party ad SDK's listener of failed ad requests; the SDK is not served
 * anywhere.
 */
package unnamed;

public interface AdFailedListener {

    void vservAdFailed(Object adView);
}
