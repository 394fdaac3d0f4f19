/*
 * Runs one round with all state static, so every GameWorld shares it; the constructor stores the
 * listener and calls reset. update does nothing until onTap sets updateTime. After that, each
 * update checks collisions, advances the ball, handles falls, and scrolls the world down whenever
 * the ball rises above y 576, spawning a row per 384 units scrolled. A round ends through crash or
 * fallOff, which roll a bonus, notify the listener and record the score.
 */
package gruv.game.moveyourball;

import java.util.Random;

public class GameWorld 
{
	public         static GameListener       listener;
	private        static PatternLock        lock;
	public         static int                phase = 0;
	public         static boolean            bonusPending = false;
	public         static Random             random = new Random();
	public         static int                score = 0;
	public         static boolean            started = false;
	public         static int                lives = 0;
	public         static int                addedLines = 0;
	public         static ObstacleSpawner    playfield = null;
	private        static float              overflow = 0;
	public         static float              idleTime = 0.0f;
	public         static float              updateTime = -1;
	public         static float              lastAddLine = 0;
	public         static float              totalTime   = 0;
	public         static float              curY        = 0;
	private        static float              scrollAccum = 0;
	public         static float              hitTimer    = 0;

	public GameWorld(GameListener listener)
	{
		GameWorld.listener = listener;
		lock = new PatternLock();

		lock.setSize(720, 1280);
		reset();
	}

	public static void reset()
	{		
		BoardRenderer.active      = false;
		updateTime = -1;
		bonusPending = false;
		started = false;
		idleTime = 0;

		overflow = 0;
		scrollAccum = 0;
		score = 0;
		curY  = 0;hitTimer    = 0;
		// Starting lives equal the selected difficulty index.
		lives = Difficulty.selectedLevel;
		playfield = new ObstacleSpawner(360);

		// Obstacle sizes come from art regions; Settings.loadGame reads them back as block width
		// and height.
		ObstacleSpawner.bombWidth = Assets.bombRegion.getRegionWidth()*0.8f; 			
		ObstacleSpawner.bombHeight = Assets.bombRegion.getRegionHeight()*0.8f;  				
		ObstacleSpawner.bonusWidth = Assets.bonusRegion.getRegionWidth()*1.2f; 						
		ObstacleSpawner.bonusHeight = Assets.bonusRegion.getRegionHeight()*1.2f;  	

		playfield.setupBall(576) ;		
		playfield.resetRows(playfield.ball.bounds.height);			
		resetCounters();
	}

	public static void update(float deltaTime)
	{
		// updateTime stays -1 until the first tap, so nothing below runs before then.
		if(updateTime < 0)return; //Not started yet
		updateTime += deltaTime;
		hitTimer   += deltaTime;
		checkCollisions();					

		if(playfield != null)
		{
			playfield.ball.update(deltaTime);

			// Falling below the floor takes a life and bounces the ball back up from the floor;
			// with none left fallOff ends the round.
			if(playfield.ball.isFallen())
			{
				if(lives > 0)				
				{
					lives--;
					// Moves ball, bounds and hit circle up to exactly floorY, which isFallen does
					// not count as fallen, and turns the fall into a rise.
					playfield.ball.scroll(BouncingBall.floorY - playfield.ball.position.y);
					playfield.ball.velocity.y = -playfield.ball.velocity.y;
					listener.onLifeLost();
				}
				else
				{
					fallOff();					
				}
			}
		}
		
		overflow = 0;
		
		// For example, the ball at y 600 gives overflow 24: the ball and obstacles shift down 24,
		// and curY and scrollAccum each grow by 24.
		if(playfield.ball.position.y > 576)
		{
			overflow = playfield.ball.position.y - 576;
		}

		curY += overflow;
		scrollAccum += overflow;

		if(playfield != null)
		{
			playfield.ball.scroll(-overflow);
			for(int i=0; i < playfield.obstacles.length;i++) 
			{				
				for (int j = 0; j < 6; j++) 
				{
					playfield.obstacles[i][j].scroll(-overflow);
				}				
			}
		}
		
		// At most one row is added per frame and the remainder carries over, so an accumulated 400
		// spawns a row and keeps 16.
		if(scrollAccum >= 384) 
		{
			addRow();
			scrollAccum -= 384; 
		}
	}

	public static void onTap(float x, float y)
	{
		started = true;

		if(updateTime < 0)updateTime = 0.01f;

		if(playfield != null)
		{
			// A tap on the left half of the 720-wide world bounces the ball left.
			boolean direction = x < 360;
			playfield.ball.bounce(direction);
			listener.onLaunch();
		}
	}

	/**
	 * Type 1 marks the block 4 and costs a life; with no lives left it instead flings the ball
	 * away from the block at 1000 on both axes and crashes. Types 2 and 3 clear the block for a
	 * point, and type 3 also adds a life. Returns whether the cell had any effect.
	 */
	private static boolean collideCell(int i, int j)
	{
		boolean result = true;
		if(playfield.obstacles[i][j].type == 1)
		{
			playfield.obstacles[i][j].type = 4;		
			Assets.explosionEffect.reset();
			hitTimer = 0.2f;

			if(lives > 0)
			{
				lives--;
				listener.onCrash();
			}
			else
			{				
				if(playfield.ball.position.y < playfield.obstacles[i][j].position.y)
				{
					playfield.ball.velocity.y = -1000;
				}
				else
				{
					playfield.ball.velocity.y = 1000;
				}

				if(playfield.ball.position.x < playfield.obstacles[i][j].position.x)
				{
					playfield.ball.velocity.x = -1000;
				}
				else
				{
					playfield.ball.velocity.x = 1000;
				}
				crash();
			}
		}
		else if(playfield.obstacles[i][j].type == 2)
		{
			playfield.obstacles[i][j].type = 0;
			addPoint();
		}
		else if(playfield.obstacles[i][j].type == 3)
		{
			playfield.obstacles[i][j].type = 0;
			addPoint();
			lives++;
		}
		else
		{
			result = false;
		}

		return result;
	}

	private static void resetCounters()
	{
		lastAddLine = 0;
		totalTime = 0;
		addedLines = 0;
	}

	/**
	 * Advances the timers and ball physics only, with no collisions, falls or scrolling.
	 */
	public static void shiftWorld(float deltaTime)
	{						
		idleTime += deltaTime;		
		hitTimer += deltaTime;

		if(playfield != null)
		{
			playfield.ball.update(deltaTime);
		}
	}

	public static void onTouch(float x, float y)
	{
		lock.press((int)x, (int)y);
	}

	private static void addRow()
	{
		playfield.spawnRow();
		addedLines++;
	}

	public static void onTouchUp(float x, float y)
	{
	}

	private static void checkCollisions()
	{
		if(playfield == null)return;
		
		for(int i=0; i < playfield.obstacles.length;i++) 
		{				
			for (int j = 0; j < 6; j++) 
			{
				if(playfield.obstacles[i][j].type == 0)continue;

				if(playfield.obstacles[i][j].bounds.overlaps(playfield.ball.bounds))
				{
					// The break ends only this row's scan, so each row yields at most one hit per
					// frame.
					if(collideCell(i,j))break;
				}
			}
		}
	}

	private static void addPoint()
	{		
		listener.onScore();
		GameWorld.score++;
	}

	private static void crash()
	{
		phase = 4;
		listener.onCrash();
		endRound();
	}

	private static void fallOff()
	{
		phase = 5;
		listener.onLifeLost();
		endRound();
	}

	private static void endRound()
	{
		rollBonus();
		listener.onRoundEnd();
		overflow = 0;
		Settings.recordScore(score);
	}

	private static void rollBonus()
	{
		// One chance in ten.
		bonusPending = random.nextInt(10) == 0;
	}

}
