/*
 * Pause menu that its GameCanvas host draws and drives. It shows CONTINUE and EXIT over the shared
 * menu background. Item 1 goes back to the game, item 2 goes to the menu, and 0 or lastItem clicks
 * an ad. loadFrames reads MenuCanvas.frameImage and FontRenderer.highlightSprite, so it needs both
 * loaded first. This class never assigns firstItem, lastItem or itemSpacing, so they stay 0 unless
 * set through their public fields.
 */
package com;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RunScene {

    public GameCanvas host;

    public int selectedItem = 1;
    public int itemCount = 2;
    public int firstItem;
    public int lastItem;
    public int itemSpacing;

    public boolean[] adHidden = {true, true};

    /**
     * The array length is fixed from itemCount when the object is built. Changing itemCount later
     * does not resize it.
     */
    private Image[] itemFrames = new Image[itemCount];
    private String[] labels = {"CONTINUE", "EXIT"};

    public RunScene(GameCanvas host) {
        this.host = host;
    }

    public final void loadFrames() {
        for (int i = 0; i < itemCount; i++) {
            itemFrames[i] = GraphicsUtil.scaleImage(
                    MenuCanvas.frameImage,
                    (labels[i].length() + 1) * (FontRenderer.highlightSprite.getWidth()),
                    FontRenderer.highlightSprite.getHeight() * 2);
        }
    }

    public final void paintMenu(Graphics g) {
        g.drawImage(MenuCanvas.backgroundImage, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);

        int x, y;
        x = GraphicsUtil.screenWidth / 2;
        // The start is offset by one highlight height, not two. For example, height 320, gap 32
        // and highlight 12 give rows at 116 and 148.
        y = (GraphicsUtil.screenHeight / 2) - itemSpacing - (FontRenderer.highlightSprite.getHeight());

        for (int i = 0; i < itemCount; i++) {
            if (selectedItem - 1 == i) {
                g.drawImage(itemFrames[i], x, y - (FontRenderer.largeCellWidth / 2), Graphics.TOP | Graphics.HCENTER);
                host.midlet.customFonts.drawText(g, labels[i], x, y, 5, 1, 0, 2);
            } else {
                host.midlet.customFonts.drawText(g, labels[i], x, y, 5, 1, 0, 3);
            }
            y += itemSpacing;
        }

        // Only the ad highlight is drawn. The top one hangs below the top band's edge and the
        // bottom one sits above the bottom band's edge.
        if (selectedItem == 0) {
            g.drawImage(host.midlet.adSelected, GraphicsUtil.screenWidth / 2, Midlet.AdHeight, Graphics.TOP | Graphics.HCENTER);
        } else if (selectedItem == itemCount + 1) {
            g.drawImage(host.midlet.adSelected, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight - Midlet.AdHeight, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    public final void handleKey(int keyCode) {
        switch (keyCode) {
            // Wrap-around works as in MenuCanvas. With firstItem and lastItem both 0, any −2 or −1
            // sets the selection to 0.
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
                goBack();
                break;
            case -4:
                break;
            case -3:
                break;
        }
    }

    /**
     * The lastItem test comes after 1 and 2, so if lastItem is 1 or 2 the item action is taken
     * rather than the ad.
     */
    private void activateItem() {
        if (selectedItem == 0) {
            host.midlet.ClickAd();
        } else if (selectedItem == 1) {
            host.midlet.Display_Canvas_Game();
        } else if (selectedItem == 2) {
            host.midlet.Display_Canvas_Menu();
        } else if (selectedItem == lastItem) {
            host.midlet.ClickAd();
        }
    }

    private void goBack() {
        host.midlet.Display_Canvas_Menu();
    }

    final void handlePointer(int x, int y) {
        int itemX = GraphicsUtil.screenWidth / 2;
        int itemY = (GraphicsUtil.screenHeight / 2) - itemSpacing - (FontRenderer.highlightSprite.getHeight());

        // The back zone is an AdHeight-sided square in the bottom-right corner, for example 50×50.
        // It is tested before the item rows.
        if (y > GraphicsUtil.screenHeight - Midlet.AdHeight
                && x > GraphicsUtil.screenWidth - Midlet.AdHeight) {
            goBack();
        } else {
            for (int i = 0; i < itemCount; i++) {
                // Both rows use the length of "CONTINUE" (8) for their hit width, centred on the
                // screen.
                if (x > itemX - (labels[0].length() * GraphicsUtil.cellWidth / 2)
                        && x < itemX + (labels[0].length() * GraphicsUtil.cellWidth / 2)
                        && y > itemY && y < itemY + itemSpacing) {
                    selectedItem = i + 1;
                    activateItem();
                }
                itemY += itemSpacing;
            }
        }
    }
}
