/*
 * Timer task that advances one game tick and then repaints. While the game phase is playing and
 * not paused, it takes one of two paths. After a collision it animates the blast and then opens
 * the billboard. Otherwise it cycles the background, moves the player and cars, asks for respawns,
 * scores a point and tests collisions. It reads the static flags on GameCanvas and changes the
 * canvas's player, background and obstacle objects directly.
 */
package com;

import java.util.TimerTask;

final class FrameTask extends TimerTask {
	private GameCanvas canvas;
	private int tick = 0;
	private int stepTicks = 10;

	FrameTask(GameCanvas canvas) {
		this.canvas = canvas;
		// With the default 120 ms period, stepTicks is 16, so run animates the blast for 17 ticks
		// (about two seconds) before showing the billboard. The value is fixed at construction,
		// and startTimer builds a new task each time the timer is restarted.
		stepTicks = 2000 / GameCanvas.timerPeriod;
	}

	public final void run() {

		if (GameCanvas.running && (GameCanvas.phase == GameCanvas.phaseGame) && (GameCanvas.state == GameCanvas.statePlaying)) {
			if (GameCanvas.alive == false) {

				if (tick <= stepTicks) {
					tick++;
					canvas.blastSprite.nextFrame();
				} else {
					tick = 0;
					canvas.showBillboard();
				}
			} else {
				Background background = canvas.background;
				// holdTicks alternates between 0 and 1, so the background moves on one frame every
				// second tick, cycling 0, 1, 2.
				if (background.holdTicks > 0) {
					if (background.frameIndex < 2) {
						background.frameIndex = background.frameIndex + 1;
					} else {
						background.frameIndex = 0;
					}
					background.holdTicks = 0;
				} else {
					background.holdTicks = background.holdTicks + 1;
				}

				PlayerModel player = canvas.player;
				// Direction 0 moves left. Each tick steps a third of a sprite frame; a left move
				// happens only while posX is above zero, and a right move stops once the sprite
				// would pass the right edge.
				if (player.direction == 0) {
					if (player.posX > 0) {
						player.posX -= player.sprite.getWidth() / 3;
					}
				} else {
					if (player.direction == player.directionRight) {
						if (player.posX < GraphicsUtil.screenWidth - player.sprite.getWidth()) {
							player.posX += player.sprite.getWidth() / 3;
						}
					}
				}

				player.sprite.nextFrame();

				for (int i = 0; i < canvas.obstacleCount; i++) {
					Car obstacle = canvas.obstacles[i];
					if (obstacle.active) {
						if (obstacle.lane == 0) {
							int X = GraphicsUtil.randomInRange((int) (0.05 * GraphicsUtil.screenWidth) * 3 / 4,
									GraphicsUtil.screenWidth / obstacle.carCount / 2);
							System.out.println(" : " + X);

							// Lane 0 drifts left by screenWidth/carCount/2 per tick while moving
							// down, lane 1 goes straight down, and lane 2 drifts right by the
							// same amount.
							obstacle.carX -= GraphicsUtil.screenWidth / obstacle.carCount / 2;
							obstacle.carDistance += GraphicsUtil.screenHeight / obstacle.carCount;

							// sizeIndex cycles 0..carCount-1, growing the car that paint draws from
							// carImages.
							if (obstacle.sizeIndex < (obstacle.carCount - 1)) {
								obstacle.sizeIndex++;
							} else {
								obstacle.sizeIndex = 0;
							}

						} else if (obstacle.lane == 1) {
							obstacle.carDistance += GraphicsUtil.screenHeight / obstacle.carCount;

							if (obstacle.sizeIndex < (obstacle.carCount - 1)) {
								obstacle.sizeIndex++;
							} else {
								obstacle.sizeIndex = 0;
							}

						} else if (obstacle.lane == 2) {
							int X = GraphicsUtil.randomInRange((int) (0.05 * GraphicsUtil.screenWidth) * 3 / 4,
									GraphicsUtil.screenWidth / obstacle.carCount / 2);
							System.out.println(" : " + X);

							obstacle.carX += GraphicsUtil.screenWidth / obstacle.carCount / 2;
							obstacle.carDistance += GraphicsUtil.screenHeight / obstacle.carCount;

							if (obstacle.sizeIndex < (obstacle.carCount - 1)) {
								obstacle.sizeIndex++;
							} else {
								obstacle.sizeIndex = 0;
							}

						}

						System.out.println(obstacle.lane);

					}
					// This is checked for every car, active or not. Any car past three quarters of
					// the screen height asks for a spawn, so spawnObstacles may run several times
					// in one tick.
					if (canvas.obstacles[i].carDistance > ((int) (0.75 * GraphicsUtil.screenHeight))) {
						canvas.spawnObstacles();
					}
				}

				canvas.addScore(1);
				// Collisions are tested after the move, so a hit on this tick starts the blast
				// path on the next one.
				checkCollisions();
			}
		}
		// Runs on every tick whatever the flags are, so paint also runs while paused, on the help
		// screen and on the billboard.
		canvas.refresh();
	}

	private void checkCollisions() {
		for (int i = 0; i < canvas.obstacleCount; i++) {
			// carX and carDistance are centre points, so half the current car image's size is
			// subtracted to give the top-left corner that collidesWith expects; true asks for
			// pixel-level testing. Inactive cars are tested too.
			if (canvas.player.sprite.collidesWith(canvas.obstacles[i].carImages[canvas.obstacles[i].sizeIndex],
					canvas.obstacles[i].carX - canvas.obstacles[i].carImages[canvas.obstacles[i].sizeIndex].getWidth() / 2,
					canvas.obstacles[i].carDistance - canvas.obstacles[i].carImages[canvas.obstacles[i].sizeIndex].getHeight() / 2, true)) {
				GameCanvas.alive = false;
				canvas.midlet.soundPlayer.playSound(2);
				canvas.midlet.soundPlayer.stopSound(1);
			}
		}
	}
}
