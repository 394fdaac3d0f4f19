/*
 * Runs the main menu as a per-frame loop: render calls handleInput, which turns the BaseScreen
 * touch state into a pressed code, then draw, which paints four banners and the theme toggle and
 * shrinks the one matching that code. A release inside a banner plays the click and either
 * switches screens through game.changeScreen, exits, or flips Settings.dayMode. Settings are
 * written on hide and pause and read back on show and resume, so a theme change survives leaving
 * the menu.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

/**
 * Main menu with play, about, help and exit banners plus a theme toggle.
 */
public class MainMenuScreen extends BaseScreen 
{	
	/**
	 * pressed codes: 1 play, 2 about, 3 exit, 4 theme, 5 help. drawThemeToggle and draw() read
	 * these.
	 */
	private int pressed = 0;
	/**
	 * Each rect's centre matches its banner's drawn centre: 108 + 504/2 = 360 = WIDTH/2, and 876.8
	 * + 192/2 = 972.8 = 1280 * .76; the same holds for .60, .44 and .28.
	 */
	private Rectangle playBounds;
	private Rectangle aboutBounds;
	private Rectangle helpBounds;
	private Rectangle exitBounds;
	private Rectangle themeBounds;
	
	public MainMenuScreen(MoveYourBallGame game) 
	{
		super();
		this.game = game;		
		// Assets are fetched from the game's manager every time this screen is built, including
		// each return from another screen.
		Assets.loadAssets(game);
		Difficulty.reset();
		
		// The rectangles are stacked 204.8 units apart, from 876.8 down to 262.4, one per banner
		// row.
		playBounds = new Rectangle(108.0f, 876.8f, Settings.PANEL_WIDE_SIZE, Settings.PANEL_HEIGHT_SIZE);
		aboutBounds = new Rectangle(108.0f, 672.0f, Settings.PANEL_WIDE_SIZE, Settings.PANEL_HEIGHT_SIZE);
		helpBounds = new Rectangle(108.0f, 467.2f, Settings.PANEL_WIDE_SIZE, Settings.PANEL_HEIGHT_SIZE);
		exitBounds = new Rectangle(108.0f, 262.4f, Settings.PANEL_WIDE_SIZE, Settings.PANEL_HEIGHT_SIZE);
		// The same square as the difficulty screen's theme toggle, centred on 640.08, 70.4.
		themeBounds = new Rectangle(591.12f, 21.439999f, 97.920006f, 97.920006f);
		
		pressed = 0;
	}
		
	/**
	 * saveSettings also copies MoveYourBallGame's current screen ids into the store before
	 * flushing.
	 */
	private void persistSettings()
	{
		Settings.saveSettings();
	}
	
	/**
	 * The highlight is cleared before the reload; loadSettings replaces dayMode, volume and a
	 * fresh highscores array from the store.
	 */
	private void restoreSettings()
	{
		pressed = 0;
		Settings.loadSettings();
	}
	
	/**
	 * Must run between batch.begin() and batch.end(); a held toggle is drawn at 0.96 scale around
	 * the same centre as themeBounds.
	 */
	private void drawThemeToggle()
	{
		if(pressed == 4)
		{
			if(Settings.dayMode)
			{
				batch.drawRegionScaled(Assets.themeButtonDay, 640.08f, 70.4f, .96f);
			}
			else
			{
				batch.drawRegionScaled(Assets.themeButtonNight, 640.08f, 70.4f, .96f);
			}
		} 
		else
		{			
			if(Settings.dayMode)
			{
				batch.drawRegion(Assets.themeButtonDay, 640.08f, 70.4f);
			}
			else
			{
				batch.drawRegion(Assets.themeButtonNight, 640.08f, 70.4f);
			}
		}
	}
	
	/**
	 * Drags (touchState 2) change nothing here, so a highlight set on press stays until release
	 * even if the finger slides off.
	 */
	public void handleInput() 
	{		
		if(touchState == 1) 
		{
			// Only the first matching button in this chain is highlighted.
			if(pressInside(playBounds)) 
			{					
				pressed = 1;					
			} 
			else if(pressInside(aboutBounds)) 
			{					
				pressed = 2;					
			} 
			else if(pressInside(helpBounds)) 
			{
				pressed = 5;
			}
			else if(pressInside(exitBounds)) 
			{					
				pressed = 3;					
			} 
			else if(pressInside(themeBounds)) 
			{					
				pressed = 4;					
			} 
		}
		
		// touchInside needs both press and release points in the rect, because touchUp copies the
		// release into dragPos; a press on play that lifts over about triggers neither.
		if(touchState == 3) 
		{
			// Any release clears the highlight. The action runs only if the release lands inside a
			// button.
			pressed = 0;
			if(touchInside(playBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				resetPress();				
				// The second id becomes previousScreenId; screens opened from here see 1 and use
				// it to route their back action to this menu.
				game.changeScreen(new DifficultyScreen(game), 3, 1);
			} 
			else if(touchInside(aboutBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				resetPress();				
				game.changeScreen(new AboutScreen(game), 5, 1);
			}
			else if(touchInside(helpBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				resetPress();				
				game.changeScreen(new HelpScreen(game), 6, 1);								
			} 
			else if(touchInside(exitBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				// The flag is set before exit is requested, so it already reads true as the app
				// shuts down.
				MoveYourBallGame.exitRequested = true;
				resetPress();				
				// No screen change follows, so this menu stays current until the app shuts down.
				Gdx.app.exit();
			} 
			else if(touchInside(themeBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				resetPress();				
				
				// The new theme shows from the next draw() and is written to the store only on
				// hide or pause.
				Settings.dayMode = !Settings.dayMode;
			} 
		}		
	}
	
	@Override
	public boolean keyDown(int keycode)
	{
		boolean handled = false;
    	
    	if(keycode == Keys.BACK)
    	{
    		handled = true;    		
    		// BACK leaves the menu for ExitConfirmScreen.
    		game.changeScreen(new ExitConfirmScreen(game), 4, 1);
   		}
    	
    	return handled;
	}
		
	public void draw() 
	{
		GL20 gl = Gdx.gl;
		// The red clear is fully covered by the opaque 720x1280 background drawn next.
		gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();		
		// The background is opaque, so it is drawn without blending; the night branch tints it to
		// 0.3 grey and then restores white.
		batch.disableBlending();		
		
		if(Settings.dayMode)
		{
			batch.draw(Assets.backgroundRegion, 0, 0, Settings.WIDTH, Settings.HEIGHT);
		}
		else
		{
			batch.setColor(0.3f, 0.3f, 0.3f, 1.0f);
			batch.draw(Assets.backgroundRegion, 0, 0, Settings.WIDTH, Settings.HEIGHT);			
			batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
		
		batch.enableBlending();		
		
		// draw buttons		
				
		if(pressed == 1) 
		{
			if(Settings.dayMode)
			{
				// A held banner and its label shrink to 96% as press feedback.
				batch.drawRegionSized(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .76f,
						Assets.bannerRight.getRegionWidth() * .96f,
						Assets.bannerRight.getRegionHeight() * .96f);
			}
			else
			{
				batch.drawRegionSized(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .76f,
						Assets.bannerLeft.getRegionWidth() * .96f,
						Assets.bannerLeft.getRegionHeight() * .96f);
			}
			
			// The label is drawn after its banner so it lies on top, at the same centre and the
			// same 0.96 scale.
			Assets.playLabel.drawLabelAt(batch, .96f, Settings.WIDTH / 2, Settings.HEIGHT * .76f, true);
		} 
		else
		{
			if(Settings.dayMode)
			{
				// Unpressed banners use the region's own size, centred at 360, 972.8.
				batch.drawRegionCentered(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .76f);
			}
			else
			{
				batch.drawRegionCentered(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .76f);
			}
			
			Assets.playLabel.drawLabelAt(batch, 1.0f, Settings.WIDTH / 2, Settings.HEIGHT * .76f, true);
		}
		
		if(pressed == 2) 
		{
			if(Settings.dayMode)
			{
				batch.drawRegionSized(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .60f,
						Assets.bannerRight.getRegionWidth() * .96f,
						Assets.bannerRight.getRegionHeight() * .96f);
			}
			else
			{
				batch.drawRegionSized(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .60f,
						Assets.bannerLeft.getRegionWidth() * .96f,
						Assets.bannerLeft.getRegionHeight() * .96f);
			}
			
			Assets.aboutLabel.drawLabelAt(batch, .96f, Settings.WIDTH / 2, Settings.HEIGHT * .60f, true);
		}
		else
		{
			if(Settings.dayMode)
			{
				batch.drawRegionCentered(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .60f);
			}
			else
			{
				batch.drawRegionCentered(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .60f);
			}
			
			Assets.aboutLabel.drawLabelAt(batch, 1.0f, Settings.WIDTH / 2, Settings.HEIGHT * .60f, true);
		}
		
		if(pressed == 5) 
		{
			if(Settings.dayMode)
			{
				batch.drawRegionSized(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .44f,
						Assets.bannerRight.getRegionWidth() * .96f,
						Assets.bannerRight.getRegionHeight() * .96f);
			}
			else
			{
				batch.drawRegionSized(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .44f,
						Assets.bannerLeft.getRegionWidth() * .96f,
						Assets.bannerLeft.getRegionHeight() * .96f);
			}
			
			Assets.helpLabel2.drawLabelAt(batch, .96f, Settings.WIDTH / 2, Settings.HEIGHT * .44f, true);
		}
		else
		{
			if(Settings.dayMode)
			{
				batch.drawRegionCentered(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .44f);
			}
			else
			{
				batch.drawRegionCentered(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .44f);
			}
			
			Assets.helpLabel2.drawLabelAt(batch, 1.0f, Settings.WIDTH / 2, Settings.HEIGHT * .44f, true);
		}
		
		if(pressed == 3) 
		{
			if(Settings.dayMode)
			{
				batch.drawRegionSized(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .28f,
						Assets.bannerRight.getRegionWidth() * .96f,
						Assets.bannerRight.getRegionHeight() * .96f);
			}
			else
			{
				batch.drawRegionSized(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .28f,
						Assets.bannerLeft.getRegionWidth() * .96f,
						Assets.bannerLeft.getRegionHeight() * .96f);
			}
			
			Assets.exitLabel.drawLabelAt(batch, .96f, Settings.WIDTH / 2, Settings.HEIGHT * .28f, true);
		}
		else
		{
			if(Settings.dayMode)
			{
				batch.drawRegionCentered(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .28f);
			}
			else
			{
				batch.drawRegionCentered(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .28f);
			}
			
			Assets.exitLabel.drawLabelAt(batch, 1.0f, Settings.WIDTH / 2, Settings.HEIGHT * .28f, true);
		}
							
		// The toggle is drawn after the banners and before end().
		drawThemeToggle();
		
		batch.end();
	}
	
	/**
	 * libGDX's Game.setScreen calls hide() on the outgoing screen, so every changeScreen from here
	 * saves settings before the next screen's show() runs.
	 */
	@Override
	public void hide()
	{
		// The theme toggled here is saved on hide and pause and reloaded on show and resume.
		persistSettings();
	}

	@Override
	public void pause() 
	{				
		persistSettings();
	}
	

	@Override
	public void render(float delta) 
	{		
		handleInput();	
		draw();		
	}

	@Override
	public void resume() 
	{
		pressed = 0;
		// Reloading on resume takes whatever the store holds, which pause() just wrote.
		restoreSettings();
	}
			
	/**
	 * show() is called by setScreen when this menu becomes current, so each return to the menu
	 * reloads dayMode from the store.
	 */
	@Override
	public void show()
	{
		restoreSettings();
	}
}
