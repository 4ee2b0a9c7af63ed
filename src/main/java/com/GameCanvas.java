/*
 * Full-screen canvas that runs a three-lane dodging game. The constructor records the layout and
 * loads scaled images. startGame resets the player and the cars and starts a Timer, whose
 * FrameTask advances the world each period and calls refresh. The static state, phase, running and
 * alive flags are shared with FrameTask, which reads them through the class. Key and pointer
 * handlers steer through player.direction, move a selection across ad slots, toggle pause and pass
 * billboard input to the RunScene, while paint draws the help image, the game world, the billboard
 * menu or a size warning.
 */
package com;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GameCanvas extends Canvas {
	public Midlet midlet;
	public static int statePlaying = 1;
	private static int stateBillboard = 2;
	/**
	 * state chooses between play and the billboard menu. phase matters only while playing, and it
	 * moves from help to game on the first key or touch release.
	 */
	public static int state;

	private static int phaseHelp = 1;
	public static int phaseGame = 2;
	public static int phase = phaseHelp;

	/**
	 * selection runs from minOption to maxOption. Slot 1 is the game; 0 and optionCount+1 are the
	 * top and bottom ad slots, and choosing either one pauses play.
	 */
	private int selection = 1;
	private int optionCount = 1;
	private int minOption;
	private int maxOption;

	private Timer timer = null;

	private boolean[] adHidden = new boolean[] { true, true };

	private static Image scoreFrameImage;
	private static Image highScoreFrameImage;
	private static Image helpImage;

	private static int score = 0;
	private static int highScore = 0;

	/**
	 * Timer period in milliseconds. addScore lowers it, and each new FrameTask reads it to size
	 * its blast animation.
	 */
	public static int timerPeriod = 120;

	private Sprite pauseSprite;
	public PlayerModel player;

	private RunScene scene;
	public Background background;

	public int obstacleCount = 3;
	private int spawnA = 0;
	private int spawnB = 0;
	private int frameOrder[] = new int[] { 0, 1, 2 };
	public Car[] obstacles = new Car[obstacleCount];
	/**
	 * running is the pause flag, and alive goes false on a collision. Both are static, and
	 * FrameTask reads them through the class.
	 */
	public static boolean running = true;
	public static boolean alive;
	public Sprite blastSprite;

	protected final void sizeChanged(int w, int h) {
		// Hands the stored screen size and the new size to GraphicsUtil.checkBounds; the stored
		// size itself is left unchanged here.
		GraphicsUtil.checkBounds(GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, w, h);
	}

	public GameCanvas(Midlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		player = new PlayerModel();
		scene = new RunScene(this);
		background = new Background();
		for (int i = 0; i < obstacleCount; i++) {
			obstacles[i] = new Car();
		}
		// initLayout must come after the scene and the cars exist, since it writes their fields.
		// It must also come before loadImages, which scales everything to the screen size that
		// initLayout records.
		initLayout();
		loadImages();
	}

	/**
	 * Option bounds shift with the ad flags: a hidden ad narrows selection to 1..optionCount, a
	 * shown one opens slot 0 or optionCount+1 for the ad.
	 */
	private void initLayout() {
		GraphicsUtil.screenWidth = getWidth();
		GraphicsUtil.screenHeight = getHeight();
		if (!adHidden[0]) {
			minOption = 0;
		} else {
			minOption = 1;
		}

		if (!adHidden[1]) {
			maxOption = optionCount + 1;
		} else {
			maxOption = optionCount;
		}

		if (!scene.adHidden[0]) {
			scene.firstItem = 0;
		} else {
			scene.firstItem = 1;
		}

		if (!scene.adHidden[1])
			scene.lastItem = scene.itemCount + 1;
		else
			scene.lastItem = scene.itemCount;

		for (int i = 0; i < obstacleCount; i++) {
			obstacles[i].carType = i;
		}
	}

	private void loadImages() {
		try {
			Image pauseMask;

			// The pause image is scaled to twice AdHeight by AdHeight and split into two
			// AdHeight-wide frames: frame 0 is drawn while running and frame 1 while paused.
			pauseMask = GraphicsUtil.scaleImage(Image.createImage("/images/pause.png"), Midlet.AdHeight << 1,
					Midlet.AdHeight);
			pauseSprite = new Sprite(pauseMask, pauseMask.getWidth() / 2, pauseMask.getHeight());
			scoreFrameImage = GraphicsUtil.scaleImage(Image.createImage("/images/frame.png"), GraphicsUtil.screenWidth / 2,
					2 * midlet.font.stringWidth("A"));
			highScoreFrameImage = GraphicsUtil.scaleImage(Image.createImage("/images/frame.png"),
					GraphicsUtil.screenWidth / 2, 2 * midlet.font.stringWidth("A"));
			helpImage = GraphicsUtil.scaleImage(Image.createImage("/images/help.png"), GraphicsUtil.screenWidth,
					GraphicsUtil.screenHeight);

			int l;

			// l is a base length taken from the shorter screen side: 1.5 times it on larger
			// screens, 1.7 times it on smaller ones. On a 240x320 portrait screen the width branch
			// applies, so l = (int)(1.70*240) = 408.
			if (GraphicsUtil.screenHeight < GraphicsUtil.screenWidth) {
				if (GraphicsUtil.screenHeight > 400) {
					l = (int) (1.50 * GraphicsUtil.screenHeight);
				} else {
					l = (int) (1.70 * GraphicsUtil.screenHeight);
				}

			} else {
				if (GraphicsUtil.screenWidth > 320) {
					l = (int) (1.50 * GraphicsUtil.screenWidth);
				} else {
					l = (int) (1.70 * GraphicsUtil.screenWidth);
				}
			}
			try {
				Image playerImage;

				// Each frame edge is l times (0.05 + h/2 * 0.005), where h is a tenth of the
				// screen height cut to int and halved by integer division. For 240x320: h = 32,
				// 32/2 = 16, 0.05 + 0.08 = 0.13, and 408*0.13 = 53.04, so frames are 53 pixels
				// square and the sheet is frameCols*53 by frameRows*53.
				playerImage = GraphicsUtil.scaleImage(Image.createImage("/images/player.png"),
						player.frameCols * (int) (l * (0.05 + (int) (0.1 * GraphicsUtil.screenHeight) / 2 * 0.005)),
						player.frameRows * (int) (l * (0.05 + (int) (0.1 * GraphicsUtil.screenHeight) / 2 * 0.005)));
				player.sprite = new Sprite(playerImage, playerImage.getWidth() / player.frameCols,
						playerImage.getHeight() / player.frameRows);

				player.sprite.setFrameSequence(player.idleFrames);
			} catch (IOException e) {
				System.out.println("PLAYER GET IMAGE");
			}

			Image blastMask;
			// The blast sheet holds three square frames, each as wide as one player frame. If the
			// player load failed, the call on player.sprite throws here, and the outer catch skips
			// every load that follows.
			int side = player.sprite.getWidth();
			blastMask = GraphicsUtil.scaleImage(Image.createImage("/images/blast.png"), side * 3, side);
			System.out.println("A7");
			blastSprite = new Sprite(blastMask, blastMask.getWidth() / 3, blastMask.getHeight());
			System.out.println("A8");
			blastSprite.setFrameSequence(frameOrder);
			System.out.println("A9");
			background.loadImages();
			System.out.println("A10");
			for (int i = 0; i < obstacleCount; i++) {
				System.out.println("A11");
				obstacles[i].loadImages();
				System.out.println("A12");
			}
			System.out.println("A13");
			scene.loadFrames();
			System.out.println("A14");
		} catch (Exception e) {
			System.out.println("CANVAS GAME IMAGE ERROR");
		}
	}

	public final void startGame() {
		selection = 1;
		GraphicsUtil.screenHeight = this.getHeight();
		GraphicsUtil.screenWidth = this.getWidth();
		state = statePlaying;
		running = true;
		// Music starts here only once the help screen has been passed; otherwise the first key or
		// touch release in the help phase starts it.
		if (phase == phaseGame) {
			midlet.soundPlayer.playSound(1);
		}
		player.posX = (GraphicsUtil.screenWidth / 2 - player.sprite.getWidth() / 2);
		// Places the player horizontally centred and standing just above the bottom ad band and
		// the extra ad space.
		player.posY = (GraphicsUtil.screenHeight - Midlet.AdHeight - Midlet.ExtraAdSpace - player.sprite.getHeight());
		player.direction = player.directionIdle;
		background.frameIndex = 0;
		background.phase = 0;
		for (int i = 0; i < obstacleCount; i++) {
			Car obstacle = obstacles[i];
			obstacle.sizeIndex = 0;
			obstacle.active = false;
			// Starting columns come from each car's current lane, which is set in spawnObstacles;
			// on the very first start the lane is whatever Car starts with.
			if (obstacle.lane == 0) {
				obstacle.carX = (GraphicsUtil.screenWidth / 2 - obstacle.carImages[0].getWidth());
			} else if (obstacle.lane == 1) {
				obstacle.carX = (GraphicsUtil.screenWidth / 2);
			} else if (obstacle.lane == 2) {
				obstacle.carX = (GraphicsUtil.screenWidth / 2 + obstacle.carImages[0].getWidth());
			}
			obstacle.carDistance = 0;
		}
		// Every carDistance is zero at this point, so the chosen car passes the all-at-top test,
		// and each car gets its fixed lane.
		spawnObstacles();
		scene.selectedItem = 1;
		scene.itemSpacing = (int) (0.1 * GraphicsUtil.screenHeight);
		score = 0;
		alive = true;
		// startTimer does nothing while a timer exists, so restarting during play keeps the old
		// schedule.
		startTimer();
	}

	public final void startTimer() {
		if (timer == null) {
			timer = new Timer();
			// Each timer gets a new FrameTask that first runs after 100 ms and then every
			// timerPeriod ms. The period is fixed once scheduled, so addScore changes speed by
			// rebuilding the timer.
			timer.schedule(new FrameTask(this), 100, timerPeriod);
		}
	}

	public final void stopTimer() {
		if (timer != null) {
			timer.cancel();
			// Clearing the reference lets the next startTimer build a new Timer, because a
			// cancelled Timer cannot be scheduled again.
			timer = null;
		}
	}

	protected final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		// The black fill clears any area the images drawn below leave uncovered.
		g.fillRect(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenHeight);
		// When tickEnabled is false, which the size check sets, only a size warning
		// is drawn.
		if (GraphicsUtil.tickEnabled) {
			if (state == statePlaying) {
				if (phase == phaseHelp) {
					g.drawImage(helpImage, GraphicsUtil.screenWidth / 2, GraphicsUtil.screenHeight / 2,
							g.HCENTER | g.VCENTER);
				} else if (phase == phaseGame) {
					g.drawImage(background.images[background.frameIndex], GraphicsUtil.screenWidth / 2,
							GraphicsUtil.screenHeight / 2, g.HCENTER | g.VCENTER);
					for (int i = 0; i < obstacleCount; i++) {
						Car obstacle = obstacles[i];
						if (obstacle.active) {
							// Cars are drawn centred on carX and carDistance, which matches the
							// centre offsets used in FrameTask's collision check.
							g.drawImage(obstacle.carImages[obstacle.sizeIndex], obstacle.carX,
									obstacle.carDistance, g.HCENTER | g.VCENTER);
						}
					}
					player.sprite.setPosition(player.posX, player.posY);
					player.sprite.paint(g);
					midlet.ShowAd(g, 0);
					midlet.ShowAd(g, 2);
					if (selection == 0) {
						g.drawImage(midlet.adSelected, GraphicsUtil.screenWidth / 2, Midlet.AdHeight,
								g.HCENTER | g.TOP);
					} else if (selection == optionCount + 1) {
						g.drawImage(midlet.adSelected, GraphicsUtil.screenWidth / 2,
								GraphicsUtil.screenHeight - Midlet.AdHeight, g.HCENTER | g.BOTTOM);
					}
					// The score frame sits on the right half and the high-score frame on the left,
					// just below the top ad plus the height of its selection highlight.
					g.drawImage(scoreFrameImage, GraphicsUtil.screenWidth / 2, Midlet.AdHeight + midlet.adSelected.getHeight(), g.LEFT | g.TOP);
					g.drawImage(highScoreFrameImage, 0, Midlet.AdHeight + midlet.adSelected.getHeight(), g.LEFT | g.TOP);

				g.setColor(255, 255, 255);

				// Numbers are inset by one letter width and a sixteenth of the frame height inside
				// their frames.
				g.drawString("" + score , GraphicsUtil.screenWidth / 2 + midlet.font.stringWidth("A"), Midlet.AdHeight + midlet.adSelected.getHeight() + scoreFrameImage.getHeight() / 16 , 0);
				g.drawString("" + highScore, midlet.font.stringWidth("A"), Midlet.AdHeight + midlet.adSelected.getHeight() + scoreFrameImage.getHeight() / 16 , 0);

					drawBackButton(g);
					if (GameCanvas.running == false) {
						midlet.customFonts.drawText(g, "GAME", getWidth()
								/ 2, getHeight() / 2 - FontRenderer.largeSprite.getHeight(), 5,
								6, 0, 3);

						midlet.customFonts.drawText(g, "PAUSED", getWidth()
								/ 2, getHeight() / 2, 5, 6, 0, 3);
					}
					// While dead, the blast is drawn over the player, and FrameTask animates it
					// until the billboard appears.
					if (GameCanvas.alive == false) {
						blastSprite.setPosition(player.posX, player.posY);
						blastSprite.paint(g);
						midlet.customFonts.drawText(g, "GAME", getWidth()
								/ 2, getHeight() / 2 - FontRenderer.largeSprite.getHeight(), 5,
								6, 0, 3);

						midlet.customFonts.drawText(g, "OVER", getWidth()
								/ 2, getHeight() / 2, 5, 6, 0, 3);
					}
					if (GameCanvas.running) {
						pauseSprite.setFrame(0);
						pauseSprite.setPosition(0, GraphicsUtil.screenHeight -
								pauseSprite.getHeight());
						pauseSprite.paint(g);
					} else {
						pauseSprite.setFrame(1);
						pauseSprite.setPosition(0, GraphicsUtil.screenHeight -
								pauseSprite.getHeight());
						pauseSprite.paint(g);
					}
				}
			} else if (state == stateBillboard) {
				scene.paintMenu(g);
				midlet.ShowAd(g, 0);
				midlet.ShowAd(g, 2);
				drawBackButton(g);
			}
		} else {
			midlet.customFonts.drawText(g, "SIZE", getWidth() / 2, getHeight() / 2 - GraphicsUtil.cellHeight,
					5, 1, 0, 2);
			midlet.customFonts.drawText(g, "NOT SUPPORTED", getWidth()
					/ 2, getHeight() / 2 + GraphicsUtil.cellHeight, 5, 1, 0, 2);
		}
	}

	private void drawBackButton(Graphics g) {
		g.drawImage(midlet.backButton,
				GraphicsUtil.screenWidth, GraphicsUtil.screenHeight, g.RIGHT | g.BOTTOM);
	}

	protected final void keyPressed(int keyCode) {
		if (GraphicsUtil.tickEnabled) {
			// raw device key codes: -1..-4 directions, -5 select, -6/-7 soft keys
			switch (keyCode) {
			// -1 and -2 step selection around minOption..maxOption with wraparound; with both ads
			// hidden the range is 1..1, so selection stays on the game. Landing on an ad slot
			// pauses and stops music, and any other slot resumes play.
			case -1: {
				selection--;

				if (selection < minOption) {
					selection = maxOption;
				}
				if ((selection == 0) || (selection == optionCount + 1)) {
					running = false;
					midlet.soundPlayer.stopSound(1);
				} else {
					running = true;
					midlet.soundPlayer.playSound(1);
				}
				break;
			}
			case -2: {
				selection++;

				if (selection > maxOption) {
					selection = minOption;
				}
				if ((selection == 0) || (selection == optionCount + 1)) {
					running = false;
					midlet.soundPlayer.stopSound(1);
				} else {
					running = true;
					midlet.soundPlayer.playSound(1);
				}
				break;
			}
			// -4 and -3 steer only while running, and direction 0 is the left move that FrameTask
			// applies; keyReleased returns the player to idle.
			case -4: {
				if (running) {
					player.direction = player.directionRight;
					player.sprite.setFrameSequence(player.rightFrames);
				}
				break;
			}
			case -3: {
				if (running) {
					player.direction = 0;
					player.sprite.setFrameSequence(player.leftFrames);
				}
				break;
			}
			case -5: {
				activateSelection();
				break;
			}
			case Canvas.KEY_NUM5: {
				activateSelection();
				break;
			}
			case -7: {
				midlet.soundPlayer.stopSound(1);
				midlet.Display_Canvas_Menu();
				break;
			}
			case -6: {
				togglePause();
				break;
			}
			}

		}
	}

	protected final void keyReleased(int keyCode) {
		if (GraphicsUtil.tickEnabled) {
			if (state == statePlaying) {
				if (phase == phaseGame) {
					if (running) {
						switch (keyCode) {
						case -3: {
							if (running) {
								player.direction = player.directionIdle;
								player.sprite.setFrameSequence(player.idleFrames);
							}
							break;
						}
						case -4: {
							if (running) {
								player.direction = player.directionIdle;
								player.sprite.setFrameSequence(player.idleFrames);
							}
							break;
						}
						}

					}
				} else if (phase == phaseHelp) {
					// In the help phase, releasing any key starts the game phase, calls ClickAd
					// and plays music.
					phase = phaseGame;
					midlet.ClickAd();
					midlet.soundPlayer.playSound(1);
				}
			} else if (state == stateBillboard) {
				scene.handleKey(keyCode);
			}

		}
	}

	private void activateSelection() {
		// With optionCount 1, slots 0 and 2 are the ad slots; slot 1 changes nothing whether
		// paused or running.
		if (selection == 0) {
			midlet.ClickAd();
		} else if (selection == 1) {
			if (running == true) {
				return;
			}
		} else if (selection == 2) {
			midlet.ClickAd();
		}
	}

	private void togglePause() {
		if (running == true) {
			running = false;
			midlet.soundPlayer.stopSound(1);
		} else {
			running = true;
			midlet.soundPlayer.playSound(1);
		}
	}

	protected final void pointerPressed(int x, int y) {
		if (GraphicsUtil.tickEnabled) {
			if (state == statePlaying) {
				if (phase == phaseGame) {
					// Ignores presses on a visible top ad, on the back-button corner and on a
					// visible bottom ad band. In the middle band, the left half steers left and
					// the right half steers right; a press exactly on the centre column changes
					// nothing.
					if ((y >= Midlet.AdHeight || adHidden[0]) &&
							((x <= GraphicsUtil.screenWidth - midlet.backButton
									.getWidth())
									|| (y <= GraphicsUtil.screenHeight - Midlet.AdHeight))
							&& ((y <= GraphicsUtil.screenHeight - Midlet.AdHeight) ||
									adHidden[1])) {
						if (running) {
							if ((x < GraphicsUtil.screenWidth / 2) && (y > Midlet.AdHeight)
									&& (y < GraphicsUtil.screenHeight - Midlet.AdHeight)) {
								player.direction = 0;
							} else if ((x > GraphicsUtil.screenWidth / 2) && (y > Midlet.AdHeight)
									&& (y < GraphicsUtil.screenHeight - Midlet.AdHeight)) {
								player.direction = player.directionRight;
							}
						}

					}
				}
			}
		}
	}

	protected final void pointerReleased(int x, int y) {
		if (GraphicsUtil.tickEnabled) {
			if (state == statePlaying) {
				if (phase == phaseGame) {
					// The checks run in order. The back and pause buttons are tested before the
					// bottom ad, so their corners act as buttons even when that ad is shown. Any
					// other release while running stops steering.
					if ((y < Midlet.AdHeight) && (!adHidden[0])) {
						midlet.ClickAd();
						midlet.soundPlayer.stopSound(1);
					} else if ((x > GraphicsUtil.screenWidth - midlet.backButton.getWidth()) &&
							(y > GraphicsUtil.screenHeight - Midlet.AdHeight)) {
						midlet.Display_Canvas_Menu();
						midlet.soundPlayer.stopSound(1);
					} else if ((x < pauseSprite.getWidth()) &&
							(y > GraphicsUtil.screenHeight - Midlet.AdHeight)) {
						togglePause();
					} else if ((y > GraphicsUtil.screenHeight - Midlet.AdHeight) && (!adHidden[1])) {
						midlet.ClickAd();
						midlet.soundPlayer.stopSound(1);
					} else if (running) {
						player.direction = player.directionIdle;
					}
				} else if (phase == phaseHelp) {
					// Unlike keyReleased, a touch release leaves the help screen without calling
					// ClickAd.
					phase = phaseGame;
					midlet.soundPlayer.playSound(1);
				}
			} else if (state == stateBillboard) {
				// On the billboard, the top band and the bottom band left of an AdHeight-wide
				// corner go to ClickAd; all other touches go to the scene.
				if (y < Midlet.AdHeight) {
					midlet.ClickAd();
				} else if ((y > GraphicsUtil.screenHeight - Midlet.AdHeight)
						&& (x < GraphicsUtil.screenWidth - Midlet.AdHeight)) {
					midlet.ClickAd();
				} else {
					scene.handlePointer(x, y);
				}
			}

		}
	}

	protected final void hideNotify() {
		super.hideNotify();
	}

	protected final void showNotify() {
		super.showNotify();
	}

	public final void addScore(int toAdd) {
		// The score rises by one per call, and each call that beats the high score saves it
		// through RecordPairStore.
		score = score + 1;
		if (score > highScore) {
			highScore = score;
			RecordPairStore.saveValue("highScore", "" + highScore);
		}
		// Every 500 points the period drops by 5 ms while it is above 40. From 120 it takes 16
		// drops to reach 40, after which the speed stays fixed. The timer is rebuilt so the new
		// period takes effect, and the new FrameTask recomputes its blast length.
		if (score % 500 == 0) {
			if (timerPeriod > 40) {
				stopTimer();
				timerPeriod -= 5;
				startTimer();
			}
		}
	}

	public final void showBillboard() {
		state = stateBillboard;
		// Setting state first sends later paints and input to the billboard menu.
		midlet.showMidBillboard();
	}

	public final void refresh() {
		repaint();
		serviceRepaints();
	}

	public final void spawnObstacles() {
		// randomInRange(0, 30) is reduced modulo 3 to pick a car index 0 to 2.
		spawnA = GraphicsUtil.randomInRange(0, 30);
		
		if (spawnA % 3 == 0) {
			spawnA = 0;
		} else if (spawnA % 3 == 1) {
			spawnA = 1;
		} else if (spawnA % 3 == 2) {
			spawnA = 2;
		}

		// The chosen car is reset only in two cases: it waits at the top while every other car is
		// at the top or past half the screen, or it has run past the bottom. With screenHeight 320
		// and distances 0, 0, 200, choosing car 1 resets it, because 200 > 160.
		if (spawnA == 0) {
			if (((obstacles[0].carDistance == 0) &&
					((obstacles[1].carDistance == 0) || (obstacles[1].carDistance > GraphicsUtil.screenHeight / 2))
					&& ((obstacles[2].carDistance == 0) || (obstacles[2].carDistance > GraphicsUtil.screenHeight / 2)))
					|| (obstacles[0].carDistance > GraphicsUtil.screenHeight)) {
				obstacles[0].reset();
			}
		} else if (spawnA == 1) {
			if (((obstacles[1].carDistance == 0) &&
					((obstacles[0].carDistance == 0) || (obstacles[0].carDistance > GraphicsUtil.screenHeight / 2))
					&& ((obstacles[2].carDistance == 0) || (obstacles[2].carDistance > GraphicsUtil.screenHeight / 2)))
					|| (obstacles[1].carDistance > GraphicsUtil.screenHeight)) {
				obstacles[1].reset();
			}
		} else if (spawnA == 2) {
			if (((obstacles[2].carDistance == 0) &&
					((obstacles[0].carDistance == 0) || (obstacles[0].carDistance > GraphicsUtil.screenHeight / 2))
					&& ((obstacles[1].carDistance == 0) || (obstacles[1].carDistance > GraphicsUtil.screenHeight / 2)))
					|| (obstacles[2].carDistance > GraphicsUtil.screenHeight)) {
				obstacles[2].reset();
			}
		}

		spawnB = GraphicsUtil.randomInRange(0, 30);
		if (spawnB % 3 == 0) {
			spawnB = 0;
		} else if (spawnB % 3 == 1) {
			spawnB = 1;
		} else if (spawnB % 3 == 2) {
			spawnB = 2;
		}

		// Lanes are fixed per car: any car at the top or past the bottom gets lane 1 for car 0,
		// lane 2 for car 1 and lane 0 for car 2.
		if ((obstacles[0].carDistance == 0) || (obstacles[0].carDistance > GraphicsUtil.screenHeight)) {
			obstacles[0].lane = 1;
		}

		if ((obstacles[1].carDistance == 0) || (obstacles[1].carDistance > GraphicsUtil.screenHeight)) {
			obstacles[1].lane = 2;
		}

		if ((obstacles[2].carDistance == 0) || (obstacles[2].carDistance > GraphicsUtil.screenHeight)) {
			obstacles[2].lane = 0;
		}

	}
}
