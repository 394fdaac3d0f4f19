/*
 * Lets the player pick one of four difficulty levels, toggle day and night mode, or wipe saved
 * data through a confirm popup. Each frame, render runs handleInput and then draw. handleInput
 * turns touch states into a pressed code and, on release, acts on whichever bounds the release
 * lands in. draw reads the same code to shrink the held button to 96 percent. Settings are loaded
 * on show and resume and saved on hide and pause, so theme and clear changes persist once the
 * screen is left.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class DifficultyScreen extends BaseScreen 
{
	/**
	 * While true, every touch goes to the popup and the swipe gesture is ignored.
	 */
	private boolean popupOpen = false;
	/**
	 * Code of the button currently held: 0 none, 1 back, 2 theme, 3 clear, 4 popup confirm, 5
	 * popup cancel, and 10 plus the index for a level banner.
	 */
	private int pressed = 0;
	private Rectangle levelBounds[];
	private float levelX[];
	private float levelY[];
	private Rectangle backBounds;
	private Rectangle themeBounds;
	private Rectangle clearBounds;
	private Rectangle confirmBounds;
	
	public DifficultyScreen(MoveYourBallGame game) 
	{
		super();
		this.game = game;
		
		levelBounds = new Rectangle[4];
		levelX = new float[4];
		levelY = new float[4];
		
		levelX[0] = Settings.WIDTH * .50f;
		levelX[1] = Settings.WIDTH * .50f;
		levelX[2] = Settings.WIDTH * .50f;
		levelX[3] = Settings.WIDTH * .50f;
		
		levelY[0] = Settings.HEIGHT * .80f;
		levelY[1] = Settings.HEIGHT * .62f;
		levelY[2] = Settings.HEIGHT * .44f;
		levelY[3] = Settings.HEIGHT * .26f;
		
		// Each level rectangle is centered on its banner point; for level 0 its left edge is
		// WIDTH*0.5 minus half of PANEL_WIDE_SIZE and its bottom is HEIGHT*0.8 minus half of
		// PANEL_HEIGHT_SIZE.
		for(int i = 0; i < 4; i++) 
		{		
			levelBounds[i] = new Rectangle(levelX[i] - Settings.PANEL_WIDE_SIZE * .5f, levelY[i] - Settings.PANEL_HEIGHT_SIZE * .5f, 
					Settings.PANEL_WIDE_SIZE, Settings.PANEL_HEIGHT_SIZE);
		}
		
		backBounds = new Rectangle(30.959995f, 21.439999f, 97.920006f, 97.920006f);
		themeBounds = new Rectangle(591.12f, 21.439999f, 97.920006f, 97.920006f);
		// Clear and confirm bounds take the banner region size and are centered on the same points
		// where draw and drawPopup place those banners, so each hit area matches its picture.
		clearBounds = new Rectangle(Settings.WIDTH / 2 - Assets.bannerRight.getRegionWidth() / 2,
				70.4f - Assets.bannerRight.getRegionHeight() / 2,
				Assets.bannerRight.getRegionWidth(), Assets.bannerRight.getRegionHeight());
		confirmBounds = new Rectangle(Settings.WIDTH / 2 - Assets.bannerRight.getRegionWidth() / 2,
				Settings.HEIGHT * .48f - Assets.bannerRight.getRegionHeight() / 2,
				Assets.bannerRight.getRegionWidth(), Assets.bannerRight.getRegionHeight());
		
		popupOpen = false;
	}
		
	private void drawThemeToggle()
	{
		// Code 2 means the theme button is held, so it is drawn at 96 percent scale; the icon
		// follows the current mode.
		if(pressed == 2)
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
	
	private void drawPopup() 
	{
		// draw calls this method after everything else, so the backdrop and banners cover the
		// buttons beneath.
		if(Settings.dayMode)
		{
			batch.drawRegionCentered(Assets.backgroundTallRight, Settings.WIDTH / 2, 704.0f);
		}
		else
		{
			batch.drawRegionCentered(Assets.backgroundTallLeft, Settings.WIDTH / 2, 704.0f);
		}
		
		if(pressed == 4)
		{
			if(Settings.dayMode)
			{
				batch.drawRegionSized(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .48f,
					Assets.bannerRight.getRegionWidth() * .96f,
					Assets.bannerRight.getRegionHeight() * .96f);
			}
			else
			{
				batch.drawRegionSized(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .48f,
						Assets.bannerLeft.getRegionWidth() * .96f,
						Assets.bannerLeft.getRegionHeight() * .96f);
			}
		}
		else
		{
			if(Settings.dayMode)
			{
				batch.drawRegionCentered(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .48f);
			}
			else
			{
				batch.drawRegionCentered(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .48f);
			}
		}
		
		// The cancel banner has no bounds of its own; any press outside confirmBounds sets code 5
		// and highlights it.
		if(pressed == 5)
		{
			if(Settings.dayMode)
			{
				batch.drawRegionSized(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .32f,
						Assets.bannerRight.getRegionWidth() * .96f,
						Assets.bannerRight.getRegionHeight() * .96f);
			}
			else
			{
				batch.drawRegionSized(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .32f,
					Assets.bannerLeft.getRegionWidth() * .96f,
					Assets.bannerLeft.getRegionHeight() * .96f);
			}
		}
		else
		{
			if(Settings.dayMode)
			{
				batch.drawRegionCentered(Assets.bannerRight, Settings.WIDTH / 2, Settings.HEIGHT * .32f);
			}
			else
			{
				batch.drawRegionCentered(Assets.bannerLeft, Settings.WIDTH / 2, Settings.HEIGHT * .32f);
			}
		}
		
		// draw labels
		
		Assets.confirmDeleteInfoLabel.drawLabelAt(batch, 1, Settings.WIDTH / 2, Settings.HEIGHT * .72f, false);
		Assets.deleteHistoryLabel.drawLabelAt(batch, 1, Settings.WIDTH / 2, Settings.HEIGHT * .48f, false);
		Assets.cancelLabel2.drawLabelAt(batch, 1, Settings.WIDTH / 2, Settings.HEIGHT * .32f, false);
	}
	
	// state persistance
	
	private void persistSettings()
	{
		Settings.saveSettings();
	}
	
	private void restoreSettings()
	{
		Settings.loadSettings();
	}

	public void handleInput() 
	{
		// A press only records which button is under the touch; nothing acts until the release.
		if(touchState == 1) 
		{
			if(popupOpen)
			{
				// With the popup open, the return below keeps a press from also reaching the
				// buttons underneath.
				if(pressInside(confirmBounds))
				{
					pressed = 4;
				}
				else
				{
					pressed = 5;
				}
				
				return;
			}
			
			if(pressInside(backBounds)) 
			{					
				pressed = 1;					
				return;
			} 
			else if(pressInside(clearBounds))
			{				
				pressed = 3;				
				return;
			} 
			else if(pressInside(themeBounds)) 
			{					
				pressed = 2;					
				return;
			} 
			else 
			{									
				for(int i = 0; i < 4; i++) 
				{
					// Levels are tested only when no other button matched; the code 10 + i lets
					// draw find which banner to shrink.
					if(pressInside(levelBounds[i])) 
					{					
						pressed = 10 + i;
						return;
					}
				}				
			}			
		}
		
		if(touchState == 3) 
		{
			// The held code is cleared on every release, whether or not it lands on a button.
			pressed = 0;
			
			if(popupOpen)
			{
				Assets.playSound(Assets.clickSound);
				
				// Data is cleared only if the release lands inside confirmBounds; any other
				// release just closes the popup, acting as a cancel.
				if(touchInside(confirmBounds))
				{
					Settings.clearAll();
				}
				
				popupOpen = false;
				resetPress();
				
				return;
			}
						
			if(touchInside(backBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				resetPress();					
				game.changeScreen(new MainMenuScreen(game), 1, 3);		
				return;
			} 
			else if(touchInside(themeBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				resetPress();				
				
				// The toggle shows on the next draw and is saved when the screen hides or pauses.
				Settings.dayMode = !Settings.dayMode;
				return;
			} 
			else if(touchInside(clearBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				resetPress();				
				
				popupOpen = true;
				return;
			}				
			else 
			{				
				for(int i = 0; i < 4; i++) 
				{
					if(touchInside(levelBounds[i])) 
					{
						Assets.playSound(Assets.clickSound);
						resetPress();					
						// The level is stored before GameScreen is constructed, so the value is
						// already in place when the new screen is built.
						Difficulty.selectedLevel = i;					
						game.changeScreen(new GameScreen(game), 2, 3);
						// Input goes back to MoveYourBallGame, whose touch and key methods forward events to
						// whatever screen is current.
						Gdx.input.setInputProcessor(game);
						return;
					}
				}				
			}
		}		
		
		// handle swipe right: back to the main menu
		
		if(!popupOpen && pressPos.x >= 0 && pressPos.y >= 0 && dragPos.x >= 0
				&& !(pressPos.x - dragPos.x > 108.00001f) && dragPos.x - pressPos.x > 108.00001f) 
		{
			// Reached every frame unless an earlier branch returned. It needs the popup closed and
			// non-negative press and drag positions, and it fires when the drag ends more than
			// 108.00001 units right of the press: press x 100 and drag x 250 give 150, which
			// returns to the main menu.
			Assets.playSound(Assets.clickSound);
			resetPress();					
			game.changeScreen(new MainMenuScreen(game), 1, 3);
		}
	}

	@Override
	public boolean keyDown(int keycode)
	{
		boolean handled = false;
    	
    	// BACK returns to the main menu without a click sound; returning true marks the key as
    	// consumed, and any other key is reported as unhandled.
    	if(keycode == Keys.BACK)
    	{
    		handled = true;    		
    		game.changeScreen(new MainMenuScreen(game), 1, 3);    		
   		}
    	
    	return handled;
	}
	
	public void draw() 
	{
		GL20 gl = Gdx.gl;
		// The red clear color is covered at once by the full-screen background.
		gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();		
		// Blending is off for the opaque background and switched back on before the buttons and
		// labels are drawn.
		batch.disableBlending();		
		
		if(Settings.dayMode)
		{
			batch.draw(Assets.backgroundRegion, 0, 0, Settings.WIDTH, Settings.HEIGHT);
		}
		else
		{
			// Night mode darkens the background to 30 percent gray, and the color is reset to
			// white right after so later regions are drawn untinted.
			batch.setColor(0.3f, 0.3f, 0.3f, 1.0f);
			batch.draw(Assets.backgroundRegion, 0, 0, Settings.WIDTH, Settings.HEIGHT);			
			batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
		
		batch.enableBlending();		
		
		// buttons with highscores        
		
	    for(int i = 0; i < 4; i++) 
	    {
			if(pressed == 10 + i) 
			{
				if(Settings.dayMode)
				{
					batch.drawRegionSized(Assets.bannerRight, levelX[i], levelY[i],
							Assets.bannerRight.getRegionWidth() * .96f,
							Assets.bannerRight.getRegionHeight() * .96f);
				}
				else
				{
					batch.drawRegionSized(Assets.bannerLeft, levelX[i], levelY[i],
							Assets.bannerLeft.getRegionWidth() * .96f,
							Assets.bannerLeft.getRegionHeight() * .96f);
				}
			}
			else 
			{
				if(Settings.dayMode)
				{
					batch.drawRegionCentered(Assets.bannerRight, levelX[i], levelY[i]);
				}
				else
				{
					batch.drawRegionCentered(Assets.bannerLeft, levelX[i], levelY[i]);
				}
			}
			
			// The highscore label and value sit to the right of each banner center; the value
			// comes from Settings.highscores at the same index, so that array must hold at least
			// four entries.
			Assets.highscoreLabel.drawLabelAt(batch, .62f, levelX[i] + 43.2f, levelY[i], true);
			batch.drawNumber(levelX[i] + 151.2f, levelY[i], .62f, Settings.highscores[i]);
	    }
		
		// draw labels
		
		Assets.easyLabel.drawLabelAt(batch, .62f, levelX[0] - 108.00001f, levelY[0], true);
		Assets.mediumLabel.drawLabelAt(batch, .62f, levelX[1] - 108.00001f, levelY[1], true);
		Assets.hardLabel.drawLabelAt(batch, .62f, levelX[2] - 108.00001f, levelY[2], true);
		Assets.crazyLabel.drawLabelAt(batch, .62f, levelX[3] - 108.00001f, levelY[3], true);		
				
		// draw buttons		
				
		if(pressed == 1) 
		{
			if(Settings.dayMode)
			{
				batch.drawRegionScaled(Assets.backButtonDay, 79.92f, 70.4f, .96f);
			}
			else
			{
				batch.drawRegionScaled(Assets.backButtonNight, 79.92f, 70.4f, .96f);
			}
		} 
		else
		{
			if(Settings.dayMode)
			{
				batch.drawRegion(Assets.backButtonDay, 79.92f, 70.4f);			
			}
			else
			{
				batch.drawRegion(Assets.backButtonNight, 79.92f, 70.4f);
			}
		}
			
		if(pressed == 3)
		{
			if(Settings.dayMode)
			{
				batch.drawRegionScaled(Assets.panelWideRight, Settings.WIDTH / 2, 70.4f, .96f);
			}
			else
			{
				batch.drawRegionScaled(Assets.panelWideLeft, Settings.WIDTH / 2, 70.4f, .96f);
			}
		}
		else
		{
			if(Settings.dayMode)
			{
				batch.drawRegion(Assets.panelWideRight, Settings.WIDTH / 2, 70.4f);			
			}
			else
			{
				batch.drawRegion(Assets.panelWideLeft, Settings.WIDTH / 2, 70.4f);
			}
		}
		
		Assets.clearLabel.drawLabelAt(batch, 1, Settings.WIDTH / 2, 70.4f, false);
		
		drawThemeToggle();
		
		// The popup is drawn last so it lies over every button drawn above.
		if(popupOpen)
		{
			drawPopup();
		}
		
		batch.end();
	}
	
	@Override
	public void hide()
	{
		// Saving on hide keeps a theme toggle or a clear once the player leaves this screen.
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
		// Input runs before drawing, so a new press already shows as shrunk in the same frame.
		handleInput();	
		draw();		
	}

	@Override
	public void resume() 
	{
		// Reloads saved settings when the app returns, matching the save done in pause.
		restoreSettings();
	}
	
	@Override
	public void show()
	{
		restoreSettings();
	}
}
