package com;

import javax.microedition.lcdui.game.Sprite;

public final class PlayerModel {

    public Sprite sprite;
    public int frameCount = 3;
    public int startFrame = 1;
    public int offsetX;
    public int offsetY;
    /**
     * Frame 0 is left, 1 is right and 2 is idle, matching frameCount 3.
     */
    public int[] idleFrames = {2};
    public int[] leftFrames = {0};
    public int[] rightFrames = {1};
    private int frameIndex = 0;
    public int minFrame = 1;
    public int maxFrame = 2;
    public int currentFrame;
}
