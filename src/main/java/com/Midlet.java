/*
 * Drives the application: startApp only asks the ad library for a start interstitial,
 * constructorMainApp builds the splash, menu and game canvases plus fonts and sound, and
 * startMainApp then loads the ad artwork, shows the screen named by CURRENT_SCREEN and schedules
 * GameTicker. CURRENT_SCREEN is static shared state: the Display_Canvas methods set it and
 * GameTicker polls it every tick to start one canvas's timer and stop the others.
 * constructorMainApp must run before startMainApp, since the display methods use cpm, cm and cg.
 * Ad callbacks store the received banner, which ShowAd draws.
 */
package com;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.AdFailedListener;
import unnamed.AdReceivedListener;
import unnamed.AdView;
import unnamed.BannerAd;
import unnamed.InterstitialAd;

public class Midlet extends MIDlet implements AdReceivedListener, AdFailedListener {

    public static final int First_AD = 1;
    public static final int Second_AD = 2;
    public static int AD_STATE = First_AD;
    private Timer timer;
    // Timer Settings
    public static int AppTimerSpeed = 50;
    // height of the ad area
    public static int AdHeight = 35;
    public static int ExtraAdSpace = 5;
    // screen to return to after the mid wrapper ad
    public Displayable vservDisplayableMidWrapper;
    public AdView vservAdBanner;
    public static boolean logic = true;
    public static final int PREMENU_SCREEN = 1;
    public static final int MENU_SCREEN = 2;
    public static final int GAME_SCREEN = 3;
    public static int CURRENT_SCREEN = PREMENU_SCREEN;
    public GameTicker frameRate;
    public SplashCanvas cpm;
    public MenuCanvas cm;
    public GameCanvas cg;
    public SoundPlayer soundPlayer;
    public FontRenderer customFonts;
    public Image inHouseAd;
    public Image serverAd;
    public Image backButton;
    public Image adSelected;
    public String serverAdText;
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    // This needs to be set with the VSERV zone ID in order to see any Ads
    public String WrapperID = "YOUR_WRAPPER_ZONE_ID";
    public String BannerID = "YOUR_BANNER_APP_ID";

    /**
     * A tenth of the screen height, for example 32 px on a 320-high screen; it also switches
     * ticking back on.
     */
    private static void setupAdLayout() {
        AdHeight = (int) (GraphicsUtil.screenHeight * 0.1);
        ExtraAdSpace = 5;
        GraphicsUtil.tickEnabled = true;
    }

    /**
     * The platform calls startApp on launch and again on each resume from pause, so every call
     * requests another start interstitial.
     */
    public void startApp() {
        Hashtable ht;
        ht = new Hashtable();
        ht.put("zoneId", WrapperID);
        ht.put("showAt", "start");
        ht.put("viewMandatory", "false");
        ht.put("proceedTime", "30");
        new InterstitialAd(this, ht);

    }

    public void pauseApp() {
    }

    /**
     * Cancelling the timer stops GameTicker before the MIDlet reports itself destroyed.
     */
    public void destroyApp(boolean unconditional) {
        if (timer != null) {
            timer.cancel();
        }
        notifyDestroyed();
    }

    public void Display_Canvas_PreMenu() {
        // Set before the canvas is shown so the next tick keeps this screen's timer running.
        CURRENT_SCREEN = PREMENU_SCREEN;
        cpm.startTimer();
        Display.getDisplay(this).setCurrent(cpm);
    }

    public void Display_Canvas_Menu() {
        CURRENT_SCREEN = MENU_SCREEN;
        cm.showMenu();
        Display.getDisplay(this).setCurrent(cm);
    }

    public void Display_Canvas_Game() {
        CURRENT_SCREEN = GAME_SCREEN;
        cg.startGame();
        Display.getDisplay(this).setCurrent(cg);
    }

    /**
     * Switches back without calling showMenu or changing CURRENT_SCREEN.
     */
    public void ResumeMenu() {
        Display.getDisplay(this).setCurrent(cm);
    }

    public void ResumeGame() {
        Display.getDisplay(this).setCurrent(cg);
    }

    
    public void vservAdReceived(Object adView)
	{
		System.out.println("rec");
		// Only image and text content are kept; ShowAd draws the image alone.
		if(((AdView)adView).getContentType().equals("image"))
		{
			serverAd = (Image)((AdView)adView).getContent();		
		}
		else if(((AdView)adView).getContentType().equals("text"))
		{
			serverAdText = (String)((AdView)adView).getContent();
		}
		
		
	}
    
    public void VadRequest()
    {
		System.out.println("request");
    	// Each request replaces the previous view, the one ClickAd acts on.
    	vservAdBanner = new AdView(this);
		vservAdBanner.requestAd();
    }
    
    public void vservAdFailed(Object adView) {
        // With serverAd cleared ShowAd draws nothing; text from an earlier ad is kept.
        serverAd = null;
    }

    /**
     * Shows the in-app ad at the given position: 0=top, 1=center, 2=bottom.
     */
    public void ShowAd(Graphics g, int i) {
        if (serverAd == null) {
            return;
        }
        // Position 0 puts the image's bottom edge at AdHeight, 2 its top edge at AdHeight above
        // the screen bottom; other values draw nothing.
        if (i == 0) {
            g.drawImage(serverAd, GraphicsUtil.screenWidth / 2, 
        					Midlet.AdHeight, Graphics.HCENTER | Graphics.BOTTOM);
        } else if (i == 1) {
            g.drawImage(serverAd, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight / 2,
                    Graphics.VCENTER | Graphics.HCENTER);
        } else if (i == 2) {            
            g.drawImage(serverAd, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight - Midlet.AdHeight, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void ClickAd() {
		// Relies on vservAdBanner, first created in startMainApp.
		if(vservAdBanner.clickable) vservAdBanner.click();
    }

    /**
     * Setup the canvases, fonts and sounds
     */
    public void constructorMainApp() {
        // Creating Canvases
        cpm = new SplashCanvas(this);
        // FontRenderer also writes GraphicsUtil.cellWidth and cellHeight as it loads.
        customFonts = new FontRenderer(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight);
        cm = new MenuCanvas(this);

        // Set Ad layout height and spacing
    	setupAdLayout();

        // AdHeight is already set from the screen height when GameCanvas is constructed.
        cg = new GameCanvas(this);
       
        soundPlayer = new SoundPlayer(this);
    }

    /**
     * Starts the whole App (Canvases and Logic)
     */
    public void startMainApp() {
        AD_STATE = First_AD;

        // Set Ad layout height and spacing
        setupAdLayout();
        try {

            // These sizes depend on AdHeight, so setupAdLayout must come first; a load failure
            // leaves the remaining images unchanged and startup goes on.
            inHouseAd = GraphicsUtil.scaleImage(Image.createImage("/images/inapp.png"), GraphicsUtil.screenWidth, Midlet.AdHeight);
            backButton = GraphicsUtil.scaleImage(Image.createImage("/images/back.png"), Midlet.AdHeight, Midlet.AdHeight);
            adSelected = GraphicsUtil.scaleImage(Image.createImage("/images/adSelected.png"), GraphicsUtil.screenWidth, Midlet.ExtraAdSpace);

        } catch (IOException ex) {
            System.out.println("MidLET GET IMAGES ERROR");
        }


        // Re-enters whichever screen CURRENT_SCREEN last named, the splash on first start.
        if (Midlet.CURRENT_SCREEN == Midlet.PREMENU_SCREEN) {
            Display_Canvas_PreMenu();
        } else if (Midlet.CURRENT_SCREEN == Midlet.MENU_SCREEN) {
            Display_Canvas_Menu();
        } else if (Midlet.CURRENT_SCREEN == Midlet.GAME_SCREEN) {
            Display_Canvas_Game();
        }
        // Create the Game Loop Timer
        if (timer == null) {
            timer = new Timer();
            // First tick after 10 ms, then every AppTimerSpeed ms: 50 ms gives 20 ticks a second.
            timer.schedule(new GameTicker(this, cpm, cm, cg), 10, Midlet.AppTimerSpeed);
        }

        // Request a small banner ad
        Hashtable ht = new Hashtable();
        ht.put("appId", this.BannerID);
        new BannerAd(this, ht);

        vservAdBanner = new AdView(this);
		vservAdBanner.requestAd();
    }

    /**
     * Shows the mid ad wrapper over the current screen
     */
    public void showMidBillboard() {
        // Remembers the screen under the mid ad so resumeMainApp can return to it.
        if (CURRENT_SCREEN == MENU_SCREEN) {
            vservDisplayableMidWrapper = cm;
        } else if (CURRENT_SCREEN == GAME_SCREEN) {
            vservDisplayableMidWrapper = cg;
        } else if (CURRENT_SCREEN == PREMENU_SCREEN) {
            vservDisplayableMidWrapper = cpm;
        }
        Hashtable ht;
        ht = new Hashtable();
        ht.put("zoneId", WrapperID);
        ht.put("showAt", "mid");
        ht.put("viewMandatory", "false");
        ht.put("proceedTime", "15");
        new InterstitialAd(this, ht);

    }

    /**
     * Shows the exit wrapper ad
     */
    public void exitApp() {

        Hashtable ht;
        ht = new Hashtable();
        ht.put("zoneId", WrapperID);
        ht.put("showAt", "end");
        ht.put("viewMandatory", "false");
        ht.put("proceedTime", "30");
        new InterstitialAd(this, ht);

    }

    public void resumeMainApp() {
        Display.getDisplay(this).setCurrent(vservDisplayableMidWrapper);
    }

}
