/*
 * Keeps settings, high scores and a saved round in one libGDX Preferences store, opened by
 * whichever method first finds prefs null. Round keys end in the selected difficulty level, so
 * each level keeps its own saved round. Every round key loadGame reads is written by saveGame,
 * with the obstacles stored as a 5x6 grid of type and position. loadSettings creates highscores,
 * which recordScore, saveHighscores and resetHighscores then use. The settings methods swallow any
 * Throwable, so a failure leaves whatever values were reached.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Camera;

public class Settings
{
	/**
	 * The 720x1280 world of every screen's camera, and the size of a wide menu button.
	 */
	public static final int WIDTH = 720;
	public static final int HEIGHT = 1280;
	public static final int PANEL_WIDE_SIZE = 504;
	public static final int PANEL_HEIGHT_SIZE = 192;

	public static  boolean soundEnabled = true;

	public static  int   volume = 50;
	public static  float volumeLevel = 0.5f;
	public static  boolean dayMode = false;
	
	private static Preferences prefs  = null;
	public  static int[]highscores    = null;

	public static int currentScreenId  = 0;
	public static int previousScreenId = 0;	

	public static void applyVolume()
	{
		// Maps volume 0..100 to 0..1 (for example, 75 gives 0.75) and clamps values outside that
		// range; sound is on exactly when volume is positive.
		volumeLevel = volume / 100.0f;
		if (volumeLevel < 0) { volumeLevel = 0;}
		if (volumeLevel > 1) { volumeLevel = 1;}
		soundEnabled = volume > 0;		
	}

	public static void recordScore(int score)
	{
		// Keeps one best score per difficulty level; only a higher score replaces it.
		if(score > highscores[Difficulty.selectedLevel])highscores[Difficulty.selectedLevel] = score;
	}

	public static boolean loadGame(GameWorld world, Camera camera)
	{	
		if(prefs == null)prefs = Gdx.app.getPreferences("MyPreferencesMoveYourBall");	
		// For example, level 2 turns "world.score" into "world.score2".
		String slevel = "" + Difficulty.selectedLevel;
		GameWorld.phase =       prefs.getInteger ("world.state" + slevel, 0);
		GameWorld.lives =   prefs.getInteger ("world.lives" + slevel, Difficulty.selectedLevel);
		GameWorld.score =       prefs.getInteger ("world.score" + slevel, 0);				
		GameWorld.addedLines =  prefs.getInteger ("world.addedLinesCount" + slevel, 0);							
		
		String sCameraY = "cam.pos.y" + slevel;
		// Without a stored value the camera keeps its current position.
		if(prefs.contains(sCameraY))
		{
			camera.position.y =     prefs.getFloat    ( sCameraY, 0);
		}

		// The -1 default leaves GameWorld.update idle until a tap.
		GameWorld.updateTime =     prefs.getFloat   (  "world.updateTime" + slevel, -1);
		GameWorld.totalTime =     prefs.getFloat   (  "world.totalTime" + slevel, 0);
		GameWorld.lastAddLine =      prefs.getFloat   ( "world.lastAddLine" + slevel, 0);
		GameWorld.curY =      prefs.getFloat   ( "world.curY" + slevel, 0);

		// These keys hold playfield.ball; it is moved only when both x and y are stored.
		String key = "world.myBall.x" + slevel;
		if(prefs.contains(key))
		{
			float x = prefs.getFloat         (key,  0);

			key = "world.myBall.y" + slevel;
			if(prefs.contains(key))
			{
				float y = prefs.getFloat         (key,  0);
				// Needs GameWorld.playfield to exist, as reset builds it; the stored position goes
				// straight to setPosition.
				GameWorld.playfield.ball.setPosition(x,y);
			}
		}
		
		key = "world.bombAndBonusIndex" + slevel;
		if(prefs.contains(key))
		{
			// nextRow is stored under this key, and its presence marks that a grid was saved.
			GameWorld.playfield.nextRow = prefs.getInteger   (key,  0);		
			if(GameWorld.playfield.obstacles != null)
			{					
				for (int i = 0; i < 5; i++)
				{
					for (int j = 0; j < 6; j++) 
					{
						String cellSuffix ="_" + i + "_" + j;
						String stateKey = "world.wall.state" + slevel + cellSuffix; 
						// A cell is restored only when its type, x and y are all stored; otherwise
						// it keeps its current state.
						if(prefs.contains(stateKey))
						{
							int          type = prefs.getInteger   (stateKey,  0);	

							String positionKey = "world.wall.x" + slevel + cellSuffix; 	
							if(prefs.contains(positionKey))
							{
								float x = prefs.getFloat   (positionKey,  0);	

								positionKey = "world.wall.y" + slevel + cellSuffix; 	
								if(prefs.contains(positionKey))
								{
									float y = prefs.getFloat   (positionKey,  0);	

									// If any stored size is not positive the block keeps its
									// current size; otherwise type 1 takes the bomb size and other
									// types the bonus size.
									if(ObstacleSpawner.bombWidth <= 0 || ObstacleSpawner.bombHeight <= 0
										 || ObstacleSpawner.bonusWidth <= 0 || ObstacleSpawner.bonusHeight <= 0)
									{
										GameWorld.playfield.obstacles[i][j].place(type,x, y);
									}
									else
									{
										if(type == 1)
										{
											GameWorld.playfield.obstacles[i][j].placeSized(type,x, y,ObstacleSpawner.bombWidth,ObstacleSpawner.bombHeight);
										}
										else
										{
											GameWorld.playfield.obstacles[i][j].placeSized(type,x, y,ObstacleSpawner.bonusWidth,ObstacleSpawner.bonusHeight);
										}
									}
								}
							}
						}								
					}					
				}
			}
		}

		return true;
	}	

	public static void loadSettings()
	{
		try
		{
			// Four slots, one per difficulty index, so recordScore needs selectedLevel in 0..3.
			highscores = new int[4];		
			if(prefs == null)prefs = Gdx.app.getPreferences("MyPreferencesMoveYourBall");	
			soundEnabled = prefs.getBoolean ("soundEnabled", true);		
			volume =       prefs.getInteger ("vovX", 50);
			// applyVolume recomputes soundEnabled from volume, replacing the flag just read.
			applyVolume();			
			dayMode =      prefs.getBoolean ("dayMode", false);	

			for(int i=0;i<highscores.length;i++)
			{
				String tmp = "highscores" + i;
				highscores[i] = prefs.getInteger (tmp, 0);				
			}
			
			currentScreenId  = prefs.getInteger("currentScreenID", 0);
			previousScreenId = prefs.getInteger("previousScreenID", 0);
		}
		catch(Throwable t)
		{
		}
	}


	public static void saveGame(GameWorld world, Camera camera)
	{
		if(prefs == null)prefs = Gdx.app.getPreferences("MyPreferencesMoveYourBall");
		// High scores go into the same store and are flushed together with the round below.
		saveHighscores();
		String slevel = "" + Difficulty.selectedLevel;
		prefs.putInteger ("world.state" + slevel, GameWorld.phase);				
		prefs.putInteger ("world.lives" + slevel, GameWorld.lives);				
		prefs.putInteger ("world.score" + slevel, GameWorld.score);	
		prefs.putInteger ("world.addedLinesCount" + slevel, GameWorld.addedLines);
		// Camera height is saved so that loadGame can restore the scrolled view.
		prefs.putFloat    ( "cam.pos.y" + slevel, camera.position.y);
		prefs.putFloat    ( "world.curY" + slevel, GameWorld.curY);
		prefs.putFloat    ( "world.updateTime" + slevel, GameWorld.updateTime);
		prefs.putFloat    ( "world.totalTime" + slevel, GameWorld.totalTime);
		prefs.putFloat    ( "world.lastAddLine" + slevel, GameWorld.lastAddLine);

		prefs.putFloat         ("world.myBall.x" + slevel, GameWorld.playfield.ball.position.x);
		prefs.putFloat         ("world.myBall.y" + slevel, GameWorld.playfield.ball.position.y);		
		prefs.putInteger         ("world.bombAndBonusIndex" + slevel, GameWorld.playfield.nextRow);
		if(GameWorld.playfield.obstacles != null)
		{
			for (int i = 0; i < 5; i++) 
			{
				for (int j = 0; j < 6; j++) 
				{
					String cellSuffix ="_" + i + "_" + j;
					// Every cell is written whatever its type, so after a save loadGame finds all
					// three keys for each cell.
					prefs.putInteger   ("world.wall.state" + slevel + cellSuffix, GameWorld.playfield.obstacles[i][j].type);						
					prefs.putFloat     ("world.wall.x" + slevel + cellSuffix, GameWorld.playfield.obstacles[i][j].position.x);
					prefs.putFloat     ("world.wall.y" + slevel + cellSuffix, GameWorld.playfield.obstacles[i][j].position.y);					
				}					
			}
		}
		
		// A single flush persists all the puts above.
		prefs.flush();
	}	

	public static void saveSettings()
	{
		try
		{
			if(prefs == null)prefs = Gdx.app.getPreferences("MyPreferencesMoveYourBall");

			prefs.putBoolean ("soundEnabled", soundEnabled);
			prefs.putInteger ("vovX", volume);				
			prefs.putBoolean ("dayMode", dayMode);
			saveHighscores();			

			// Screen ids are copied from MoveYourBallGame before being written.
			currentScreenId  = MoveYourBallGame.currentScreenId;
			previousScreenId = MoveYourBallGame.previousScreenId;
			prefs.putInteger("currentScreenID", currentScreenId);
			prefs.putInteger("previousScreenID", previousScreenId);			

			prefs.flush();
		}
		catch(Throwable t)
		{
		}		
	}

	public static void clearAll()
	{
		try
		{
			if(prefs == null)prefs = Gdx.app.getPreferences("MyPreferencesMoveYourBall");	
			// In-memory scores are zeroed as well, since clear only empties the store.
			resetHighscores();
			prefs.clear();
			prefs.flush();
		}
		catch(Throwable t)
		{
		}
	}

	private static void saveHighscores()
	{
		try
		{
			// Only puts values; the caller's flush writes them.
			for(int i=0;i<highscores.length;i++)
			{
				String tmp = "highscores" + i;
				prefs.putInteger (tmp, highscores[i]);				
			}
		}
		catch(Throwable t)
		{
		}
	}


	private static void resetHighscores()
	{
		for(int i=0;i<highscores.length;i++)
		{
			highscores[i] = 0;
		}
	}

}
