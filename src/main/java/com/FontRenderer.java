package com;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Bitmap font drawn from a sprite sheet of 10 by 7 glyph cells; a glyph's frame index is its
 * position in charset.
 */
public final class FontRenderer
{
	private static int smallCellHeight = 8;
	private static int smallCellWidth = 6;
	private static int largeCellHeight = 8;
        public static int largeCellWidth = 6;
	private static int glyphHeightUnit = 7;
	private static int glyphWidthUnit = 10;
	private static Sprite smallSprite;
	public static Sprite largeSprite;
	public static Sprite highlightSprite;
        private static Image smallFontImage;
        private static Image largeFontImage;
        private static Image highlightFontImage;
	private static String charset;
	private static int textX;
	private static int textY;
        static{
        // Characters missing from this string give indexOf -1, and setFrame(-1) throws
        // IndexOutOfBoundsException.
        charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!* @,;()";
        }
        /**
	 * Fonts are loaded, scaled (given the drawing canvas) and sourced into animation frame sprites here.
	 */
	public FontRenderer(int width, int height)
	{
                try {
                  // Sizes come from the shorter side so the text fits in portrait or landscape.
                  int smallerside = height < width ? height : width;
           	  // Scale the Font Sprite Size
		  int w = (int)(smallerside*0.1/3.0*glyphWidthUnit);
		  int h = (int)(smallerside*0.1/3.0*glyphHeightUnit);

                  if(w%glyphWidthUnit !=0){ //change the width to be a multiple of the glyph width unit
                    // Rounds down so every cell gets the same whole-pixel size and frames line up.
                    w = w - w%glyphWidthUnit;
                  }
                  if(h%glyphHeightUnit != 0){ //change the height to be a multiple of the glyph height unit
                    h = h - h%glyphHeightUnit;
                  }


                  smallFontImage = GraphicsUtil.scaleImage(Image.createImage("/images/font1.png"), w,h);

                  // Large sheet: (240*0.05+3)=15, so 150x105, which makes 15x15 cells.
                  w = (int)((smallerside*0.1/2.0+3)*glyphWidthUnit);
		  h = (int)((smallerside*0.1/2.0+3)*glyphHeightUnit);

                   if(w%glyphWidthUnit !=0){
                    w = w - w%glyphWidthUnit;
                  }
                  if(h%glyphHeightUnit != 0){
                    h = h - h%glyphHeightUnit;
                  }

                  largeFontImage = GraphicsUtil.scaleImage(Image.createImage("/images/font1.png"), w,h);
                  // the highlight font uses the same size as the large font
                  highlightFontImage = GraphicsUtil.scaleImage(Image.createImage("/images/font2.png"), w,h);


			smallCellWidth = smallFontImage.getWidth() / glyphWidthUnit;
			smallCellHeight = smallFontImage.getHeight() / glyphHeightUnit;
			smallSprite = new Sprite(smallFontImage, smallCellWidth, smallCellHeight);

			largeCellWidth = largeFontImage.getWidth() / glyphWidthUnit;
			largeCellHeight = largeFontImage.getHeight() / glyphHeightUnit;
			largeSprite = new Sprite(largeFontImage, largeCellWidth, largeCellHeight);
                        highlightSprite = new Sprite(highlightFontImage, largeCellWidth, largeCellHeight);

			smallSprite.getWidth();
			smallSprite.getHeight();
			GraphicsUtil.cellWidth = largeSprite.getWidth();
			// Uses getWidth twice, so cellHeight is equal to the cell width.
			GraphicsUtil.cellHeight = largeSprite.getWidth();

                } catch (Exception ex) {
                    System.out.println("CUSTOM FONT ERROR");
                }
	}

	/**
	 * Draws the given text string on the supplied Graphics context, at x,y.
	 * The text is always centred horizontally on x; vAlign selects its vertical placement.
	 * fontSelect chooses the small (1), large (2) or highlight (3) font.
	 */
	public final void drawText(Graphics graphics, String str, int x, int y,
		int hAlign, int vAlign, int minDimension, int fontSelect)
	{
		// The hAlign argument is ignored; centring (5) is always used.
		if(fontSelect == 1)setTextOrigin(str.length(), x, y, 5, vAlign, smallCellWidth,smallCellHeight);
		else setTextOrigin(str.length(), x, y, 5, vAlign, largeCellWidth,largeCellHeight);

		if(fontSelect == 1)
		{
			// Always TRANS_NONE, so the ROT90 and ROT270 branches never run.
			int orientation = Sprite.TRANS_NONE;
			for(int k = 0; k < str.length(); k++)
			{
				int l = charset.indexOf(str.charAt(k));
				if(orientation == Sprite.TRANS_NONE)
					smallSprite.setRefPixelPosition(textX + k * smallCellWidth, textY);
				else if(orientation == Sprite.TRANS_ROT90)
					smallSprite.setRefPixelPosition(textX, textY + k * smallCellWidth);
				else if(orientation == Sprite.TRANS_ROT270)
					smallSprite.setRefPixelPosition(textX, textY + (str.length() - k) * smallCellWidth);
				smallSprite.setFrame(l);
				smallSprite.setTransform(orientation);
				smallSprite.paint(graphics);
			}
		}
              else if(fontSelect == 2)
		{
			int orientation = Sprite.TRANS_NONE;
			for(int k = 0; k < str.length(); k++)
			{
				int l = charset.indexOf(str.charAt(k));
				if(orientation == Sprite.TRANS_NONE)
					largeSprite.setRefPixelPosition(textX + k * largeCellWidth, textY);
				else if(orientation == Sprite.TRANS_ROT90)
					largeSprite.setRefPixelPosition(textX, textY + k * largeCellWidth);
				else if(orientation == Sprite.TRANS_ROT270)
					largeSprite.setRefPixelPosition(textX, textY + (str.length() - k) * largeCellWidth);
				largeSprite.setFrame(l);
				largeSprite.setTransform(orientation);
				largeSprite.paint(graphics);
			}
		}
                else if(fontSelect == 3)
		{
			int orientation = Sprite.TRANS_NONE;
			for(int k = 0; k < str.length(); k++)
			{
				// The highlight font uses the large cell width, so highlighted text lines up with
				// large text.
				int l = charset.indexOf(str.charAt(k));
				if(orientation == Sprite.TRANS_NONE)
					highlightSprite.setRefPixelPosition(textX + k * largeCellWidth, textY);
				else if(orientation == Sprite.TRANS_ROT90)
					highlightSprite.setRefPixelPosition(textX, textY + k * largeCellWidth);
				else if(orientation == Sprite.TRANS_ROT270)
					highlightSprite.setRefPixelPosition(textX, textY + (str.length() - k) * largeCellWidth);
				highlightSprite.setFrame(l);
				highlightSprite.setTransform(orientation);
				highlightSprite.paint(graphics);
			}
		}
		
	}



	/**
	 * Computes the drawing origin of a text of the given length from the alignment flags.
	 * vAlign: 1 top, 2 one cell down, 6 half a cell down; hAlign: 3 left, 4 right, 5 centre.
	 */
	private static void setTextOrigin(int strLength, int x, int y, int hAlign, int vAlign,int cellwidth,int cellheight)
	{
		// Any other vAlign leaves textY from the previous call.
		if(vAlign == 1)textY = y;
		else if(vAlign == 2)textY = y + cellheight;
		else if(vAlign == 6)textY = y + cellheight / 2;
		if(hAlign == 3)textX = x;
		else if(hAlign == 4)textX = x - strLength * cellwidth;
		else if(hAlign == 5)textX = x - strLength * cellwidth / 2;
	}
}
