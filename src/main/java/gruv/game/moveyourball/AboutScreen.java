/*
 * Shows the about screen in a 720 by 1280 layout: a background that is dimmed at night, the logo,
 * text labels, a back button and a site banner. Each frame, render first calls update, which reads
 * the touch state inherited from the base screen and sets state (0 idle, 1 back held, 2 banner or
 * logo held). It then calls draw, which shrinks the held button to 96 percent. A release on the
 * back button, or the Back key, returns to the screen recorded in
 * MoveYourBallGame.previousScreenId, and a release on the banner or logo opens a web page.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class AboutScreen extends BaseScreen {	
	private Rectangle backBounds;
	private Rectangle playBounds;
	private Rectangle linkBounds;
	
	private int state = 0;
	
	public AboutScreen(MoveYourBallGame g) {
		this.game = g;
		backBounds = new Rectangle(30.959995f, 21.439999f, 97.920006f, 97.920006f);
		// Both hit boxes are centred on the same points where the banner and logo are drawn, and
		// are sized from the unscaled regions.
		playBounds = new Rectangle(360 - Assets.bannerRight.getRegionWidth() * 0.5f, 281.6f - Assets.bannerRight.getRegionHeight() * 0.5f, Assets.bannerRight.getRegionWidth(), Assets.bannerRight.getRegionHeight());
		linkBounds = new Rectangle(360 - Assets.logoRegion.getRegionWidth() * 0.5f, 896 - Assets.logoRegion.getRegionHeight() * 0.5f, Assets.logoRegion.getRegionWidth(), Assets.logoRegion.getRegionHeight());
		
		state = 0;
	}

	public void update() {
		// Update the touch buttons
		if (touchState == 1) {
			// Returning here skips the release check for the rest of this frame.
			if (pressInside(backBounds)) {
				state = 1;
				return;
			} else if (pressInside(playBounds) || pressInside(linkBounds)) {
				state = 2;
				return;
			} 
		}
		
		// React to button release
		if (touchState == 3) {
			// Cleared on every release, even one outside all buttons, so dragging off a button
			// removes its pressed look.
			state = 0;
			if (touchInside(backBounds)) {
				Assets.playSound(Assets.clickSound);
				resetPress();
				
				// Only previous ids 1 and 4 lead anywhere; any other value leaves this screen
				// showing.
				if (MoveYourBallGame.previousScreenId == 1) {
					game.changeScreen(new MainMenuScreen(game), 1, 5);
				}
				if (MoveYourBallGame.previousScreenId == 4) {
					game.changeScreen(new ExitConfirmScreen(game), 4, 5);
				}
			} else if (touchInside(playBounds) || touchInside(linkBounds)) {
				Assets.playSound(Assets.clickSound);
				resetPress();
				
				Gdx.net.openURI("http://studio.example/");
			}
		}
	}

	@Override
	public boolean keyDown(int keycode) {
	    boolean returnValue = false;
	    if (keycode == Keys.BACK) {
			if (MoveYourBallGame.previousScreenId == 1) {
				game.changeScreen(new MainMenuScreen(game), 1, 5);
			}
			if (MoveYourBallGame.previousScreenId == 4) {
				game.changeScreen(new ExitConfirmScreen(game), 4, 5);
			}
			// The Back key is reported as handled even when no screen change happened.
			returnValue = true;
	    } else {
	    	returnValue = false;
	    }
		return returnValue;
	}
	
	
	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		// Draw the background
		batch.begin();
		// Blending is off for the opaque full-screen background and is turned back on before the
		// logo and buttons, which need transparency.
		batch.disableBlending();
		if (Settings.dayMode) {
			batch.draw(Assets.backgroundRegion, 0, 0, 720, 1280);
		} else {
			batch.setColor(0.3f, 0.3f, 0.3f, 1f);
			batch.draw(Assets.backgroundRegion, 0, 0, 720, 1280);
			batch.setColor(1f, 1f, 1f, 1f);
		}
		batch.enableBlending();
		
		// Logo
		float logoScale = 368f / Assets.logoRegion.getRegionWidth();
		// logoScale makes the logo 368 units wide whatever the region size; for example, a region
		// 460 wide gives a scale of 0.8.
		if (Settings.dayMode) {
			batch.drawRegionScaled(Assets.logoRegion2, 360, 896, logoScale);
		} else {
			batch.drawRegionScaled(Assets.logoRegion, 360, 896, logoScale);
		}
		
		// Draw the back button
		if (state == 1) {
			if (Settings.dayMode) {
				batch.drawRegionScaled(Assets.backButtonDay, 79.92f, 70.4f, 0.96f);
			} else {
				batch.drawRegionScaled(Assets.backButtonNight, 79.92f, 70.4f, 0.96f);
			}
		} else {
			if (Settings.dayMode) {
				batch.drawRegion(Assets.backButtonDay, 79.92f, 70.4f);
			} else {
				batch.drawRegion(Assets.backButtonNight, 79.92f, 70.4f);
			}
		}
		
		
		Assets.versionLabel.drawLabelAt(batch, 1, 360, 665.6f, false);
		Assets.creatorLabel.drawLabelAt(batch, 1, 360, 588.8f, false);
		Assets.mailLabel.drawLabelAt(batch, 1, 360, 512f, false);
		Assets.urlLabel.drawLabelAt(batch, 1, 360, 435.2f, false);

		if (state == 2) {
			if (Settings.dayMode) {
				batch.drawRegionSized(Assets.bannerRight, 360, 281.6f,
						Assets.bannerRight.getRegionWidth() * 0.96f, Assets.bannerRight.getRegionHeight() * 0.96f);
			} else {
				batch.drawRegionSized(Assets.bannerLeft, 360, 281.6f,
						Assets.bannerLeft.getRegionWidth() * 0.96f, Assets.bannerLeft.getRegionHeight() * 0.96f);
			}
			Assets.siteLabel.drawLabelAt(batch, 0.96f, 360, 281.6f,true);
		} else {
			if (Settings.dayMode) {
				batch.drawRegionCentered(Assets.bannerRight, 360, 281.6f);
			} else {
				batch.drawRegionCentered(Assets.bannerLeft, 360, 281.6f);
			}
			Assets.siteLabel.drawLabelAt(batch, 1, 360, 281.6f, true);
		}
				
		batch.end();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {
		update();
		draw();
	}

	@Override
	public void resume() {
		// Cleared so that no button is shown pressed when the app returns to the foreground.
		state = 0;
	}

	
}
