/*
 * Stand-in for the third-party ad SDK's listener of received ads; the SDK is not served anywhere.
 */
package unnamed;

public interface AdReceivedListener {

    void vservAdReceived(Object adView);
}
