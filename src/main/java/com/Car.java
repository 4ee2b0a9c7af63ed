/*
 * Holds one enemy car's lane, position, distance and current size step, and builds a row of scaled
 * images from one base sprite so that drawing at a given size is only an array lookup. loadImages
 * reads carType and the shared screen size in GraphicsUtil, so both must be set before it runs;
 * reset then re-arms the car at the smallest size.
 */
package com;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * One enemy car with images set up beforehand at growing sizes; sizeIndex picks the one drawn, and
 * the lane sets where the car starts and which way it drifts.
 */
public final class Car
{
	/**
	 * Number of prebuilt sizes; 20 until loadImages recomputes it from the screen height.
	 */
	public int carCount;
	public int carType;
	public int lane;
	public int sizeIndex;
        public int carX;
        public int carDistance;
        public Image carImages[];
        public boolean active; //indicates whether this car should be rendered
	public Car()
	{
                this.carCount = 20;
		active = false;
	}

	public final void loadImages()
	{
            int w ;
            // Half of a tenth of the screen height, for example 320 gives 32 / 2 = 16 images.
            carCount = (int)(GraphicsUtil.screenHeight*0.1)/2;
            carImages = new Image[carCount];
            // w is a reference width taken from the shorter side: on a 240 x 320 portrait screen,
            // width 240 is not above 320, so w = 240 * 1.7 = 408.
            if(GraphicsUtil.screenHeight < GraphicsUtil.screenWidth){
                if (GraphicsUtil.screenHeight > 400)
                    w = (int)(GraphicsUtil.screenHeight*1.5);
                else
                    w = (int)(GraphicsUtil.screenHeight*1.7);
            }
            else{
                if(GraphicsUtil.screenWidth > 320)
                    w = (int)(GraphicsUtil.screenWidth*1.5);
                else
                    w = (int)(GraphicsUtil.screenWidth*1.7);
            }


		try
		{
                        Image carImage;
                        
                        //base image
                        if(carType == 0) carImage = GraphicsUtil.scaleImage(Image.createImage("/images/enemy1.png"),
                                                                                (int)(w*0.176),(int)(w*0.176));
			else if(carType == 1) carImage = GraphicsUtil.scaleImage(Image.createImage("/images/enemy2.png"),
                                                                                (int)(w*0.176),(int)(w*0.176));
			else carImage = GraphicsUtil.scaleImage(Image.createImage("/images/enemy3.png"),
                                                                                (int)(w*0.176),(int)(w*0.176));
                        // Sizes grow by 0.6% of w per step from 6%: with w = 408, step 0 is 24 px
                        // and step 15 is 61 px, all scaled down from the 71 px base image.
                        for(int i = 0; i < carCount; i++)
                        {
                            if(carType == 0) carImages[i] = GraphicsUtil.scaleImage(carImage, (int)(w*(0.060 + i*0.006))
                                                                                , (int)(w*(0.060 + i*0.006)));
                            else if(carType == 1) carImages[i] = GraphicsUtil.scaleImage(carImage, (int)(w*(0.060 + i*0.006))
                                                                                , (int)(w*(0.060 + i*0.006)));
                            else if(carType == 2) carImages[i] = GraphicsUtil.scaleImage(carImage,(int)(w*(0.060 +i*0.006))
                                                                    ,(int)(w*(0.060 + i*0.006)));
                            

    
                        }
                        
                }
		catch(IOException e)
		{
			// On a load failure the array entries stay null.
			System.out.println("CARS GETIMAGES ERROR");
		}
	}

	public final void reset()
	{
		// Index 0 is the smallest image, so the car restarts at its smallest size.
		sizeIndex = 0;
                carDistance = 0;
		active = true;
		// Every lane starts centred; a lane outside 0 to 2 keeps the old carX.
		if(lane == 0)carX = GraphicsUtil.screenWidth / 2;
		else if(lane == 1)carX = GraphicsUtil.screenWidth / 2;
		else if(lane == 2)carX = GraphicsUtil.screenWidth / 2;
		System.out.println(active);
	}

}
