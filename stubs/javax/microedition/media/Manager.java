/*
 * Stand-in for the phone's audio (MIDP javax.microedition.media.Manager). MicroEmulator's own
 * Manager returns null for "audio/wav" and its players have no VolumeControl. These players keep
 * their state (realized, prefetched, started, stopped, loop count, level) and make no sound.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VolumeControl;

public final class Manager {

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        // Stream and type are ignored; MIDP's Manager reads the stream and fails on unplayable
        // content.
        return new SilentPlayer();
    }

    private static final class SilentPlayer implements Player, VolumeControl {

        private int state = UNREALIZED;
        private int loopCount = 1;
        private int level = 100;

        public void realize() {
            if (state < REALIZED) {
                state = REALIZED;
            }
        }

        public void prefetch() {
            if (state < PREFETCHED) {
                state = PREFETCHED;
            }
        }

        public void start() {
            state = STARTED;
        }

        public void stop() {
            if (state == STARTED) {
                state = PREFETCHED;
            }
        }

        public void setLoopCount(int count) {
            loopCount = count;
        }

        public Control getControl(String controlType) {
            return "VolumeControl".equals(controlType) ? this : null;
        }

        public int getState() {
            return state;
        }

        public int setLevel(int level) {
            this.level = Math.max(0, Math.min(100, level));
            return this.level;
        }
    }
}
