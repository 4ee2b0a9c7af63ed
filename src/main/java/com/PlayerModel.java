package com;

import javax.microedition.lcdui.game.Sprite;

public final class PlayerModel {

    public Sprite sprite;
    public int frameCols = 3;
    public int frameRows = 1;
    public int posX;
    public int posY;
    /**
     * Frame 0 is left, 1 is right and 2 is idle, matching frameCols 3.
     */
    public int[] idleFrames = {2};
    public int[] leftFrames = {0};
    public int[] rightFrames = {1};
    private int frameIndex = 0;
    public int directionRight = 1;
    public int directionIdle = 2;
    public int direction;
}
