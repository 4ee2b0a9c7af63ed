/*
 * Stand-in for the phone's audio player (MIDP javax.microedition.media.Player), with only the
 * members the game calls: MicroEmulator's own players cannot play "audio/wav" here.
 */
package javax.microedition.media;

public interface Player {

    int UNREALIZED = 100;
    int REALIZED = 200;
    int PREFETCHED = 300;
    int STARTED = 400;

    void realize() throws MediaException;

    void prefetch() throws MediaException;

    void start() throws MediaException;

    void stop() throws MediaException;

    void setLoopCount(int count);

    Control getControl(String controlType);

    int getState();
}
