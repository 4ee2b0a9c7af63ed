/*
 * Stand-in for MIDP's javax.microedition.lcdui.game.Sprite. MicroEmulator's own pixel-level
 * collidesWith(Image, x, y, true) finds a frame's place in the sheet from the row count instead of
 * the column count, so frames 1 and 2 of the player's 3 x 1 sheet are read outside the image and
 * it throws. Only the members the game calls: no reference pixel is ever defined, so it is the
 * top-left corner, and only TRANS_NONE is used.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    public static final int TRANS_NONE = 0;
    public static final int TRANS_ROT90 = 5;
    public static final int TRANS_ROT270 = 6;

    private final Image image;
    private final int columns;
    private final int frameCount;
    private int[] sequence;
    private int frame;

    public Sprite(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        this.image = image;
        // No check that frames divide the sheet evenly; MIDP's Sprite throws
        // IllegalArgumentException, this stub drops the remainder.
        columns = image.getWidth() / frameWidth;
        frameCount = columns * (image.getHeight() / frameHeight);
        setFrameSequence(null);
    }

    /**
     * null restores the default sequence, every frame of the sheet in order.
     */
    public void setFrameSequence(int[] frames) {
        if (frames == null) {
            frames = new int[frameCount];
            for (int i = 0; i < frameCount; i++) {
                frames[i] = i;
            }
        }
        sequence = frames;
        frame = 0;
    }

    public void setFrame(int index) {
        if (index < 0 || index >= sequence.length) {
            throw new IndexOutOfBoundsException("frame " + index);
        }
        frame = index;
    }

    public void nextFrame() {
        frame = (frame + 1) % sequence.length;
    }

    public void setRefPixelPosition(int x, int y) {
        setPosition(x, y);
    }

    /**
     * The transform is ignored here, unlike MIDP's Sprite, which applies it.
     */
    public void setTransform(int transform) {
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), TRANS_NONE,
                    getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * True when the current frame overlaps the image drawn with its top-left corner at x, y; when
     * pixelLevel, only where an opaque pixel of each lies on the other.
     */
    public final boolean collidesWith(Image other, int x, int y, boolean pixelLevel) {
        int left = Math.max(getX(), x);
        int top = Math.max(getY(), y);
        int right = Math.min(getX() + getWidth(), x + other.getWidth());
        int bottom = Math.min(getY() + getHeight(), y + other.getHeight());
        if (!isVisible() || left >= right || top >= bottom) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int w = right - left;
        int h = bottom - top;
        int[] own = new int[w * h];
        int[] theirs = new int[w * h];
        image.getRGB(own, 0, w, frameX() + left - getX(), frameY() + top - getY(), w, h);
        other.getRGB(theirs, 0, w, left - x, top - y, w, h);
        for (int i = 0; i < own.length; i++) {
            if ((own[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    private int frameX() {
        return sequence[frame] % columns * getWidth();
    }

    private int frameY() {
        return sequence[frame] / columns * getHeight();
    }
}
