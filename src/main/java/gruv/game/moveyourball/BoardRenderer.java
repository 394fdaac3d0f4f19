/*
 * Draws the current playfield from GameWorld's static state through a shared DigitBatch, in
 * layers: bonuses, rotating life bonuses, the ball, bombs and then holes. Bonus and life bonus
 * sizes pulse with GameWorld.updateTime, and the hole effect advances with GameWorld.hitTimer.
 * Nothing is drawn while GameWorld.playfield is null.
 */
package gruv.game.moveyourball;

public class BoardRenderer {
	public static boolean active = false;

	private DigitBatch batch;

	public BoardRenderer(DigitBatch b) {
		this.batch = b;
		// The hole effect is started once here; draw only moves it and advances it.
		Assets.explosionEffect.start();
	}

	public void draw() {
		float anim = 1;
		if (GameWorld.playfield == null) {
			return;
		}

		if (GameWorld.updateTime >= 0) {
			// anim pulses once per unit of updateTime, rising from 1 to 1.15 over the first half
			// and falling back over the second, so x = 0.25 and x = 0.75 both give 1.075. A
			// negative updateTime leaves it at 1.
			float x = GameWorld.updateTime % 1f;
			if (x < 0.5) {
				anim = 1 + (x) * 0.3f;
			} else {
				anim = (float)(0.15 - ((x - 0.5f)) * 0.3f + 1);
			}
			
		}

		// Draw the bonuses
		for (int y = 0; y < GameWorld.playfield.obstacles.length; y++) {
			// The row count comes from the obstacles array length, and each row is read as 6
			// columns.
			for (int x = 0; x < 6; x++) {
				if (GameWorld.playfield.obstacles[y][x].type == 2) {
					batch.drawRegionScaled(Assets.bonusRegion, GameWorld.playfield.obstacles[y][x].position.x,
							GameWorld.playfield.obstacles[y][x].position.y, anim);
				}
			}
		}

		// Draw the life bonuses and the ball
		batch.setColor(1f, 1f, 1f, 1f);
		float rot = 0;
		if (GameWorld.updateTime >= 0) {
			// Rotation grows by 50 per unit of updateTime, for example 100 at updateTime 2, and
			// stays 0 while updateTime is negative.
			rot = GameWorld.updateTime * 50f;
		}
		for (int y = 0; y < GameWorld.playfield.obstacles.length; y++) {
			for (int x = 0; x < 6; x++) {
				if (GameWorld.playfield.obstacles[y][x].type == 3) {
					batch.drawSprite(Assets.lifeBonusSprite, GameWorld.playfield.obstacles[y][x].position.x,
							GameWorld.playfield.obstacles[y][x].position.y, rot, anim);
				}
			}
		}
		batch.drawRegion(Assets.ballRegion, GameWorld.playfield.ball.position.x, GameWorld.playfield.ball.position.y);

		// Draw the bombs
		batch.setColor(1f, 1f, 1f, 1f);
		if (Settings.dayMode) {
			// In day mode bombs are drawn at 70 percent brightness, and the tint is reset to white
			// afterwards.
			batch.setColor(0.7f, 0.7f, 0.7f, 1f);
			for (int y = 0; y < GameWorld.playfield.obstacles.length; y++) {
				for (int x = 0; x < 6; x++) {
					if (GameWorld.playfield.obstacles[y][x].type == 1) {
						batch.drawRegion(Assets.bombRegion, GameWorld.playfield.obstacles[y][x].position.x,
								GameWorld.playfield.obstacles[y][x].position.y);
					}
				}
			}
			batch.setColor(1f, 1f, 1f, 1f);
		} else {
			for (int y = 0; y < GameWorld.playfield.obstacles.length; y++) {
				for (int x = 0; x < 6; x++) {
					if (GameWorld.playfield.obstacles[y][x].type == 1) {
						batch.drawRegion(Assets.bombRegion, GameWorld.playfield.obstacles[y][x].position.x,
								GameWorld.playfield.obstacles[y][x].position.y);
					}
				}
			}
		}
		
		// Draw the holes
		float step = GameWorld.hitTimer * 0.01f;
		// step is hitTimer scaled by 0.01, so a hitTimer of 5 advances the effect by 0.05 this
		// frame.
		for (int y = 0; y < GameWorld.playfield.obstacles.length; y++) {
			for (int x = 0; x < 6; x++) {
				if (GameWorld.playfield.obstacles[y][x].type == 4) {
					// One shared effect is moved to each hole in turn and drawn there; only the first
					// hole advances it, so it runs at one speed however many holes there are.
					Assets.explosionEffect.setPosition(GameWorld.playfield.obstacles[y][x].position.x,
							GameWorld.playfield.obstacles[y][x].position.y);
					Assets.explosionEffect.draw(batch, step);
					step = 0;
				}
			}
		}
		
		// The tint is reset so that later drawing through the shared batch starts untinted.
		batch.setColor(1f, 1f, 1f, 1f);
	}

}
