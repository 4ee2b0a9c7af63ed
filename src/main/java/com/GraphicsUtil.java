/*
 * Keeps screen-wide static state shared across the game and supplies image and text helpers.
 * screenWidth and screenHeight feed the sizing in Car and Midlet; FontRenderer writes cellWidth
 * and cellHeight; tickEnabled is read by GameTicker and set by checkBounds and Midlet. scaleImage
 * does alpha-aware bilinear resampling in 1/16-pixel fixed point, and wrapText breaks text into
 * lines by measured word width.
 */
package com;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class GraphicsUtil
{
    public static int screenWidth = 240;
    public static int screenHeight = 320;
    public static int cellWidth = 240;
    public static int cellHeight = 320;
	public static boolean adsPaused = true;
	public static boolean tickEnabled = true;
	private static Random rand = new Random();

        /**
         * Ticking is enabled only when the new size keeps the width or the height; otherwise it is
         * turned off.
         */
        public static void checkBounds(int width, int height, int newWidth, int newHeight){
            // Example: a 240 x 320 screen turning into 320 x 240 changes both sides, so ticking
            // stops until a size with a matching side is reported.
            if( (width==newWidth) || (height==newHeight) ){
                GraphicsUtil.tickEnabled = true;
                return;
                
            }
            GraphicsUtil.tickEnabled = false;

        }
        public static int randomInRange(int min, int max){
        // Gives a value in [min, max); max == min divides by zero.
        return min + Math.abs(rand.nextInt()%(max-min));
        }
        /**
         * Scales an image to w2 x h2 with bilinear filtering, weighting colours by alpha.
         */
        public static Image scaleImage(Image src, int w2, int h2) {
         int[] pix1 = new int[src.getHeight()*src.getWidth()];
        src.getRGB(pix1, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        int[] pix2 = new int[w2*h2];

         // source positions in 1/16 pixel steps, taken at the centre of each target pixel
         int w1 = src.getWidth();
        int kx[] = new int[w2];
         // Subtraction binds tighter than the shift, so this is (w1 - 1) * 16, the last source
         // pixel in fixed point.
         int max = w1 - 1 << 4;
        for (int x2 = 0; x2 < w2; x2++) {

            // Equals 16 * ((x2 + 0.5) * w1 / w2 - 0.5); for w1 = 100, w2 = 50, x2 = 0 it gives 800
            // / 50 - 8 = 8, halfway between source pixels 0 and 1. Clamping keeps edge samples
            // inside the image.
            kx[x2] = ((x2 * 2 + 1) * w1 << 3) / w2 - 8;
            if(kx[x2] < 0)
                kx[x2] = 0;
            else if(kx[x2] > max)
                kx[x2] = max;
        }

         int h1 = src.getHeight();
         int ky[] = new int[h2];
         max = h1 - 1 << 4;
         for (int y2 = 0; y2 < h2; y2++) {
         
             ky[y2] = ((y2 * 2 + 1) * h1 << 3) / h2 - 8;
             if(ky[y2] < 0)
                 ky[y2] = 0;
             else if(ky[y2] > max)
                 ky[y2] = max;
         }

         
         int kx1_[] = new int[2];
         int ky1_[] = new int[2];
         int wx[] = new int[2];
         int wy[] = new int[2];
         for(int y2 = 0; y2 < h2; y2++){
             // High bits give the upper source row, the low 4 bits the weight of the row below; a
             // zero fraction reuses the same row so no index past the edge is formed.
             ky1_[0] = ky[y2] >>> 4;
             wy[1] = ky[y2] & 0xf;
             wy[0] = 16 - wy[1];
             ky1_[1] = wy[1] == 0 ? ky1_[0] : ky1_[0] + 1;
             
             for(int x2 = 0; x2 < w2; x2++) {
                 kx1_[0] = kx[x2] >>> 4;
                 wx[1] = kx[x2] & 0xf;
                 wx[0] = 16 - wx[1];
                 kx1_[1] = wx[1] == 0 ? kx1_[0] : kx1_[0] + 1;
                 int d1 = 0;
                 int alfaSum = 0;
                 int alfa = 0;
                 int red = 0;
                 int green = 0;
                 int blue = 0;
                 
                 for(int y = 0; y < 2; y++){
                     for(int x = 0; x < 2; x++){
                         // Zero-weight samples are skipped, yet the weights that remain still sum
                         // to 16 * 16, so d1 ends at 256.
                         if(wy[y] != 0 && wx[x] != 0){
                             int k = wx[x] * wy[y];
                             d1 += k;
                             int tt = pix1[kx1_[x] + ky1_[y] * src.getWidth()];
                             int t2 = tt >>> 24;
                             // Fully transparent pixels add no colour, so they cannot pull the
                             // colour of their neighbours.
                             if(t2 != 0){
                                  int a1 = t2 * k;
                                  alfaSum += a1;
                                  int r1 = tt >>> 16 & 0xff;
                                  int g1 = tt >>> 8 & 0xff;
                                  int b1 = tt & 0xff;
                                  // The largest possible sum, 4 * 255 * 256 * 255, stays within
                                  // int range.
                                  red += a1 * r1;
                                  green += a1 * g1;
                                  blue += a1 * b1;
                             }
                         }
                     }
                 }
                 
                 // Alpha is the plain area average, colour the alpha-weighted average; when every
                 // sample is transparent the pixel stays 0.
                 if(alfaSum > 0){
                     alfa = alfaSum / d1;
                     red /= alfaSum;
                     green /= alfaSum;
                     blue /= alfaSum;
                 }
                 
                 pix2[x2 + y2*w2] = alfa << 24 | red << 16 | green << 8 | blue;
             }
                  
         }
        // The true flag keeps the computed alpha channel.
        return Image.createRGBImage(pix2, w2, h2, true);

    }
    /**
     * Splits text into lines no wider than lineWidth; a word followed by " !" ends a line.
     */
    public static String[] wrapText(String str, Font font, int lineWidth){
        // Walks the text word by word at single spaces, keeping the running pixel width of the
        // line being built.
        int      textLength, end, lineStart;

        String nextChar = "";
        final String EOL_MARKER =  "!";
        Vector lines = new Vector();
        StringBuffer lineBuff = new StringBuffer();
        lineStart  = 0;
        end = str.indexOf(' ');
        if ( end == -1 )
            end = str.length();
        int currentWidth  = 0;
        int spaceWidth    = font.stringWidth(" ");
        int wordWidth;
        textLength = str.length();
        while ( end != -1 ){
            String subStr = str.substring(lineStart, end);

             // The look-ahead is the character after the space, or none at the end of the text.
             if(end < textLength-1){
                nextChar = str.substring(end+1,end+2);
            } else {
                nextChar = "";
            }
            nextChar.trim();
            wordWidth = font.stringWidth(subStr);
            currentWidth += wordWidth;
            // A separating space is counted only between words on the same line.
            if ( lineBuff.length() > 0 ){
                currentWidth += spaceWidth;
            }
            // A word that does not fit starts a new line; a word followed by the marker closes its
            // line. A single word wider than lineWidth on an empty line is kept whole.
            if ( ((lineBuff.length() > 0) && (currentWidth > lineWidth)) || (EOL_MARKER.equalsIgnoreCase(nextChar) ) ){
                if(EOL_MARKER.equalsIgnoreCase(nextChar)){
                    lineBuff.append(subStr);
                }
                                lines.addElement(lineBuff.toString());
                lineBuff.setLength(0);
                if(!EOL_MARKER.equalsIgnoreCase(nextChar)){
                    lineBuff.append(subStr);
                }
                currentWidth = wordWidth;
            }
            else{
                if ( lineBuff.length() > 0 ){
                    lineBuff.append(' ');
                }
                lineBuff.append(subStr);
            }
            // Find next word
            if(end != textLength){
                // Skipping two places steps over the marker so it is never printed.
                lineStart = ( EOL_MARKER.equalsIgnoreCase(nextChar) ) ? end+2 : end+1;
                end = str.indexOf(' ', lineStart);
                if ( end == -1 ){
                    end = str.length();
                }
            }
            else{
                end = -1;
            }
        }

        // Flushes the last partial line; empty input yields a zero-length array.
        if ( lineBuff.length() > 0 ){
            lines.addElement(lineBuff.toString());
        }
        String[] retAry = new String[lines.size()];
        lines.copyInto(retAry);

        return retAry;
    }

}
