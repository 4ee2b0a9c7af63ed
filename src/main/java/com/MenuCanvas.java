/*
 * Main menu canvas. It paints the background, four labelled items, a sprite pair for sound-effect
 * and music toggles, and optional ad bands at the top and bottom. The static state chooses between
 * this menu and the info screen, which is also painted here from AboutCanvas fields. selectedItem
 * runs 0 for the top ad, 1–4 for the labels, 5 for sfx, 6 for music and 7 for the bottom ad. Keys
 * move it with wrap-around between firstItem and lastItem, and activateItem dispatches it.
 * showMenu must run before painting because it sets itemSpacing. The static images are reused by
 * RunScene.
 */
package com;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class MenuCanvas extends Canvas {

    public Midlet midlet;
    /**
     * Created once in the constructor. paint rewrites its wrap and position fields on every frame,
     * so those fields carry nothing between frames except scrollOffset.
     */
    private final AboutCanvas aboutScreen;

    /**
     * Static so that AboutCanvas can switch screens directly. It holds MENU_STATE or ABOUT_STATE.
     */
    public static int state;
    public static int MENU_STATE = 1;
    public static int ABOUT_STATE = 2;
    public int selectedItem = 1;

    private String[] menuLabels = {"START", "INFO", "EXIT", "POLICY"};
    /**
     * 4 labels plus 2 toggles gives 6. The bottom ad index is itemCount + 1, which is 7.
     */
    private int itemCount = menuLabels.length + 2; // +2 for sfx / music
    private int firstItem;
    private int lastItem;
    private int itemSpacing;
    /**
     * Period in milliseconds between MenuTicker runs.
     */
    private int refreshInterval = 500;

    /**
     * Index 0 is the top ad band and index 1 is the bottom one.
     */
    public boolean[] adHidden = {true, true};

    private Timer refreshTimer;
    public static Image backgroundImage;
    public static Image frameImage;
    /**
     * Static and sized to match menuLabels. These are the highlight frames behind the selected
     * label.
     */
    private static Image[] itemFrames = new Image[4];
    /**
     * One image sliced into a 4×2 grid. Its eight frames give the sfx and music toggles in their
     * on/off and selected/unselected looks.
     */
    private static Sprite profileSprite;

    public MenuCanvas(Midlet midlet) {
        setFullScreenMode(true);
        this.midlet = midlet;
        aboutScreen = new AboutCanvas(this);

        // The screen size is stored in GraphicsUtil before loadImages runs, because all scaling
        // reads these static values.
        GraphicsUtil.screenWidth = getWidth();
        GraphicsUtil.screenHeight = getHeight();

        // The ad band height depends on the screen height: for example, 220 px gives 35 and 320 px
        // gives 50. Band hit tests, the info-screen clip and the inapp image all use this value.
        if (GraphicsUtil.screenHeight < 240) {
            Midlet.AdHeight = 35;
        } else {
            Midlet.AdHeight = 50;
        }

        // A false adHidden entry makes that ad slot drawn and selectable. Both entries are
        // cleared unless GraphicsUtil.adsPaused is set.
        if (!GraphicsUtil.adsPaused) {
            adHidden[0] = false;
            adHidden[1] = false;
        }

        // These bounds limit selection. With both ads shown the range is 0–7. A hidden top ad
        // raises the start to 1, and a hidden bottom ad lowers the end to 6.
        if (!adHidden[0]) {
            firstItem = 0;
        } else {
            firstItem = 1;
        }

        if (!adHidden[1]) {
            lastItem = itemCount + 1;
        } else {
            lastItem = itemCount;
        }

        // Must come after AdHeight is set, because the inapp image is scaled to that height.
        loadImages();
    }

    protected final void sizeChanged(int width, int height) {
        // Passes the old and new sizes to GraphicsUtil.checkBounds. screenWidth and screenHeight
        // are not updated here.
        GraphicsUtil.checkBounds(
                GraphicsUtil.screenWidth,
                GraphicsUtil.screenHeight,
                width, height);
    }

    private void loadImages() {
        try {
            Image raw = Image.createImage("/images/background.png");
            backgroundImage = GraphicsUtil.scaleImage(
                    raw, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight);

            frameImage = Image.createImage("/images/frame.png");

            for (int i = 0; i < menuLabels.length; i++) {
                // Each frame is (label length + 1) highlight cells wide and two cells high. For
                // example, "START" with a 10×12 highlight gives a 60×24 frame.
                itemFrames[i] = GraphicsUtil.scaleImage(
                        frameImage,
                        (menuLabels[i].length() + 1) * (FontRenderer.highlightSprite.getWidth()),
                        FontRenderer.highlightSprite.getHeight() * 2);
            }

            raw = Image.createImage("/images/inapp.png");
            raw = GraphicsUtil.scaleImage(raw, GraphicsUtil.screenWidth, Midlet.AdHeight);
            Sprite sprite = new Sprite(raw);

            // The profile image is 80% by 40% of the screen width, and odd sizes are cut down by
            // one. For example, a width of 228 gives 182.4→182 and 91.2→91→90, so 182×90.
            int profileWidth = (int) (GraphicsUtil.screenWidth * 0.8);
            int profileHeight = (int) (GraphicsUtil.screenWidth * 0.4);

            if (profileWidth % 2 != 0) {
                profileWidth -= profileWidth % 2;
            }
            if (profileHeight % 2 != 0) {
                profileHeight -= profileHeight % 2;
            }

            raw = Image.createImage("/images/profile.png");
            raw = GraphicsUtil.scaleImage(raw, profileWidth, profileHeight);
            profileSprite = new Sprite(raw, raw.getWidth() / 4, raw.getHeight() / 2);

        } catch (IOException e) {
            System.out.println("CANVAS MENU IMAGE ERROR");
        }
    }

    /**
     * Resets the selection to START and sets the row gap to 10% of the screen height (320 px gives
     * 32). Without this call itemSpacing stays 0 and all labels are drawn on one row.
     */
    public final void showMenu() {
        selectedItem = 1;
        state = MenuCanvas.MENU_STATE;
        itemSpacing = (int) (GraphicsUtil.screenHeight * 0.1);
        startRefresh();
    }

    public final void startRefresh() {
        // The null guard keeps repeated calls from starting a second timer. The first run comes
        // after 50 ms and later runs every refreshInterval.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.schedule(new MenuTicker(this), 50, refreshInterval);
        }
    }

    public final void stopRefresh() {
        if (refreshTimer != null) {
            // The timer is set to null after cancel so that startRefresh can build a new one,
            // since a cancelled Timer cannot be scheduled again.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());

        // When tickEnabled is false, only the "SIZE NOT SUPPORTED" message in the else branch is
        // drawn.
        if (GraphicsUtil.tickEnabled) {

            g.drawImage(backgroundImage, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);

            if (GraphicsUtil.tickEnabled) {
                if (state == MENU_STATE) {
                    int x, y;
                    x = GraphicsUtil.screenWidth / 2;
                    // The first label row sits above centre by one gap and two highlight heights.
                    // For example, height 320, gap 32 and highlight 12 give 160−32−24 = 104, and
                    // rows at 104, 136, 168 and 200.
                    y = (GraphicsUtil.screenHeight / 2) - itemSpacing - (2 * FontRenderer.highlightSprite.getHeight());

                    // Only the four text items are drawn here. The selected one gets its frame,
                    // raised by half of largeCellWidth, and is drawn with font style argument 2
                    // instead of 3.
                    for (int i = 0; i < itemCount - 2; i++) {
                        if (selectedItem - 1 == i) {
                            g.drawImage(itemFrames[i], x, y - (FontRenderer.largeCellWidth / 2), Graphics.TOP | Graphics.HCENTER);
                            midlet.customFonts.drawText(g, menuLabels[i], x, y, 5, 1, 0, 2);
                        } else {
                            midlet.customFonts.drawText(g, menuLabels[i], x, y, 5, 1, 0, 3);
                        }
                        y += itemSpacing;
                    }

                    // Index 4 (itemCount−2) is the sfx toggle and maps to selectedItem 5, and
                    // index 5 is music and maps to selectedItem 6. Sfx uses frames 0/1 unselected
                    // and 2/3 selected; music uses 4/5 and 6/7, each pair being on then off.
                    for (int i = itemCount - 2; i < itemCount; i++) {
                        if (selectedItem == 5 && i == itemCount - 2) {
                            if (GameFlags.sfxOn) {
                                profileSprite.setFrame(2);
                            } else {
                                profileSprite.setFrame(3);
                            }
                        } else if (selectedItem != 5 && i == itemCount - 2) {
                            if (GameFlags.sfxOn) {
                                profileSprite.setFrame(0);
                            } else {
                                profileSprite.setFrame(1);
                            }
                        }

                        if (selectedItem == 6 && i == itemCount - 1) {
                            if (GameFlags.musicOn) {
                                profileSprite.setFrame(6);
                            } else {
                                profileSprite.setFrame(7);
                            }
                        } else if (selectedItem != 6 && i == itemCount - 1) {
                            if (GameFlags.musicOn) {
                                profileSprite.setFrame(4);
                            } else {
                                profileSprite.setFrame(5);
                            }
                        }

                        // The sfx sprite ends at the vertical centre and the music sprite starts
                        // there, both at x 0. pointerReleased tests these same two rectangles.
                        if (i == itemCount - 2) {
                            profileSprite.setPosition(0, (GraphicsUtil.screenHeight / 2) - profileSprite.getHeight());
                        } else {
                            profileSprite.setPosition(0, (GraphicsUtil.screenHeight / 2));
                        }
                        profileSprite.paint(g);
                    }
                }

                if (state == ABOUT_STATE) {
                    AboutCanvas ac = aboutScreen;
                    int margin = (int) (GraphicsUtil.screenWidth * 0.08);
                    // All three texts are wrapped again on every frame, to the screen width minus
                    // four margins of 8%. For example, width 240 gives a margin of 19 and a wrap
                    // width of 164.
                    ac.aboutLines = GraphicsUtil.wrapText(ac.aboutText, ac.textFont, GraphicsUtil.screenWidth - (margin * 4));
                    ac.helpLines = GraphicsUtil.wrapText(ac.helpText, ac.textFont, GraphicsUtil.screenWidth - (margin * 4));
                    ac.disclaimerLines = GraphicsUtil.wrapText(ac.disclaimerText, ac.textFont, GraphicsUtil.screenWidth - (margin * 4));
                    // The text always starts 50 px above the bottom edge. Upward motion comes only
                    // from scrollOffset.
                    ac.aboutY = GraphicsUtil.screenHeight - 50;
                    ac.aboutLineIndex = 0;
                    g.setColor(255, 255, 255);
                    // The clip keeps the scrolling text out of both ad bands. It is restored to
                    // the full screen after the text is drawn.
                    g.setClip(0, Midlet.AdHeight, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight - (Midlet.AdHeight * 2));
                    for (; ac.aboutLineIndex < ac.aboutLines.length; ac.aboutLineIndex++) {
                        g.drawString(ac.aboutLines[ac.aboutLineIndex], GraphicsUtil.screenWidth / 2, ac.aboutY - ac.scrollOffset, Graphics.TOP | Graphics.HCENTER);
                        ac.aboutY += ac.textFont.getHeight();
                    }

                    // After the loop aboutLineIndex equals aboutLines.length, so the gap added is
                    // length² pixels. For example, 3 lines give 9 px.
                    ac.helpY = ac.aboutY + (ac.aboutLines.length * ac.aboutLineIndex);
                    for (ac.helpLineIndex = 0; ac.helpLineIndex < ac.helpLines.length; ac.helpLineIndex++) {
                        if (ac.helpLineIndex == 0) {
                            g.drawString(ac.helpLines[ac.helpLineIndex], GraphicsUtil.screenWidth / 2, ac.helpY - ac.scrollOffset, Graphics.TOP | Graphics.HCENTER);
                        } else {
                            // Help lines after the heading are left-aligned at x 2. Anchor 0 is
                            // treated as TOP|LEFT.
                            g.drawString(ac.helpLines[ac.helpLineIndex], 2, ac.helpY - ac.scrollOffset, 0);
                        }
                        ac.helpY += ac.textFont.getHeight();
                    }

                    ac.disclaimerY = ac.helpY + (ac.helpLines.length * ac.helpLineIndex);
                    for (ac.disclaimerLineIndex = 0; ac.disclaimerLineIndex < ac.disclaimerLines.length; ac.disclaimerLineIndex++) {
                        if (ac.disclaimerLineIndex == 0) {
                            g.drawString(ac.disclaimerLines[ac.disclaimerLineIndex], GraphicsUtil.screenWidth / 2, ac.disclaimerY - ac.scrollOffset, Graphics.TOP | Graphics.HCENTER);
                        } else {
                            g.drawString(ac.disclaimerLines[ac.disclaimerLineIndex], 2, ac.disclaimerY - ac.scrollOffset, 0);
                        }
                        ac.disclaimerY += ac.textFont.getHeight();
                    }

                    if (state == ABOUT_STATE) {
                        // Moves the text up 5 px for each paint, whether the paint comes from the
                        // timer or from input.
                        ac.scrollOffset += 5;
                    }

                    // disclaimerY now lies just below the last line. Once that edge, less the
                    // scroll, rises above y 50, the scroll starts over from the bottom.
                    if (ac.disclaimerY - ac.scrollOffset < 50) {
                        ac.scrollOffset = 0;
                        ac.aboutY = GraphicsUtil.screenHeight - 50;
                    }

                    g.setClip(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight);
                }

                // Ads are drawn after the content so they sit on top. Slot 0 is the top band and
                // slot 2 the bottom one. The selection highlight overlaps the inner edge of each
                // band.
                if (!GraphicsUtil.adsPaused) {
                    if (!adHidden[0]) {
                        midlet.ShowAd(g, 0);
                    }
                    if (!adHidden[1]) {
                        midlet.ShowAd(g, 2);
                    }
                    if (!adHidden[0] && selectedItem == 0) {
                        g.drawImage(midlet.adSelected, GraphicsUtil.screenWidth / 2, Midlet.AdHeight, Graphics.BOTTOM | Graphics.HCENTER);
                    }
                    if (!adHidden[1] && selectedItem == itemCount + 1) {
                        g.drawImage(midlet.adSelected, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight - Midlet.AdHeight, Graphics.TOP | Graphics.HCENTER);
                    }
                }

                // The back button sits in the bottom-right corner, the same rectangle that
                // AboutCanvas.handlePointer tests.
                if (state == ABOUT_STATE) {
                    g.drawImage(midlet.backButton, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
                }

            }
        } else {
            midlet.customFonts.drawText(g, "SIZE", getWidth() / 2, (getHeight() / 2) - (GraphicsUtil.cellHeight), 5, 1, 0, 2);
            midlet.customFonts.drawText(g, "NOT SUPPORTED", getWidth() / 2, (getHeight() / 2) + (GraphicsUtil.cellHeight), 5, 1, 0, 2);
        }
    }

    protected final void keyPressed(int keyCode) {
        if (GraphicsUtil.tickEnabled) {
            // Key code −2 moves down and wraps from lastItem to firstItem; −1 moves up and wraps
            // the other way; −5 activates the item. For example, with both ads shown, −2 on item 7
            // goes to 0. Other codes do nothing in the menu.
            if (state == MENU_STATE) {
                switch (keyCode) {
                    case -2:
                        selectedItem++;
                        if (selectedItem > lastItem) {
                            selectedItem = firstItem;
                        }
                        break;
                    case -5:
                        activateItem();
                        break;
                    case -1:
                        selectedItem--;
                        if (selectedItem < firstItem) {
                            selectedItem = lastItem;
                        }
                        break;
                    case -7:
                        break;
                    case -4:
                        break;
                    case -3:
                        break;
                }
            } else if (state == ABOUT_STATE) {
                aboutScreen.handleKey(keyCode);
            }
        }
    }

    /**
     * Dispatches on selectedItem: 0 and 7 click an ad, 1 opens the game, 2 opens info, 3 exits, 4
     * opens the policy page, and 5 and 6 toggle sfx and music. Values outside 0–7 do nothing.
     */
    private void activateItem() {
        if (selectedItem == 0) {
            midlet.ClickAd();
        } else if (selectedItem == 1) {
            midlet.Display_Canvas_Game();
        } else if (selectedItem == 2) {
            // The scroll starts at AdHeight, so the first info frame draws its text AdHeight
            // pixels higher than height − 50.
            aboutScreen.scrollOffset = Midlet.AdHeight;
            state = ABOUT_STATE;
            midlet.showMidBillboard();
        } else if (selectedItem == 3) {
            midlet.exitApp();
        } else if (selectedItem == 4) {
            try {
                // If platformRequest throws ConnectionNotFoundException, it is ignored and the
                // menu stays as it is.
                midlet.platformRequest("http://www.studio.example/privacy-policy");
            } catch (ConnectionNotFoundException ex) {
            }
        } else if (selectedItem == 5) {
            GameFlags.toggleSfx();
        } else if (selectedItem == 6) {
            GameFlags.toggleMusic();
        } else if (selectedItem == 7) {
            midlet.ClickAd();
        }
    }

    protected final void pointerPressed(int x, int y) {
        // A press only forces a repaint. Every action happens on release.
        repaintNow();
    }

    protected final void pointerReleased(int x, int y) {
        if (GraphicsUtil.tickEnabled) {
            if (state == MENU_STATE) {
                // A touch in either ad band clicks the ad whatever adHidden holds, then still
                // falls through to the hit tests below.
                if (y < Midlet.AdHeight) {
                    midlet.ClickAd();
                } else if (y > GraphicsUtil.screenHeight - Midlet.AdHeight) {
                    midlet.ClickAd();
                }
                int itemX = GraphicsUtil.screenWidth / 2;
                // The hit rows start from the same y as in paint, so touches line up with the
                // drawn labels.
                int itemY = (GraphicsUtil.screenHeight / 2) - itemSpacing - (2 * FontRenderer.highlightSprite.getHeight());
                // Sfx is hit when x is less than the sprite width and y is in (centre − height,
                // centre]. Music is hit in (centre, centre + height].
                if (x < profileSprite.getWidth() && y > (GraphicsUtil.screenHeight / 2) - profileSprite.getHeight() && y <= GraphicsUtil.screenHeight / 2) {
                    selectedItem = 5;
                    activateItem();
                } else if (x < profileSprite.getWidth() && y <= (GraphicsUtil.screenHeight / 2) + profileSprite.getHeight() && y > GraphicsUtil.screenHeight / 2) {
                    selectedItem = 6;
                    activateItem();
                } else {
                    for (int i = 0; i < itemCount - 2; i++) {
                        // Each row's hit box uses the length of "POLICY" (6) for every label. For
                        // example, cellWidth 8 on a 240 px screen gives x between 96 and 144.
                        // Vertically the box runs from the row top to the row top plus one gap,
                        // both edges excluded.
                        if (x > itemX - (menuLabels[3].length() * GraphicsUtil.cellWidth / 2)
                                && x < itemX + (menuLabels[3].length() * GraphicsUtil.cellWidth / 2)
                                && y > itemY
                                && y < itemY + itemSpacing) {
                            selectedItem = i + 1;
                            activateItem();
                        }
                        itemY += itemSpacing;
                    }
                }
            } else if (state == ABOUT_STATE) {
                aboutScreen.handlePointer(x, y);
            }
            // Any release handled while tickEnabled is true repaints at once, whether or not it
            // hit something.
            repaintNow();
        }
    }

    protected final void hideNotify() {
        super.hideNotify();
    }

    public final void repaintNow() {
        repaint();
        // serviceRepaints blocks until the queued paint has finished, so the screen is current
        // when this returns.
        serviceRepaints();
    }
}
