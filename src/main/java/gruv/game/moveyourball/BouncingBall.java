/*
 * Ball physics for the player. Each update applies gravity, moves the ball, clamps it between the
 * side walls and shifts bounds and hit circle to match, and bounce starts a diagonal jump. The
 * limits and speeds are static, so the most recently constructed ball sets them for every ball.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class BouncingBall extends Ball
{
	private static float gravity  = 1500;  	
	private static float sideSpeed = 100.00001f;  	
	private static float jumpSpeed = 750;  	
	static float floorY = 0;  						
	private static float minX = 0; 						
	private static float maxX = 720;	

	public Vector2 velocity = null;

	public BouncingBall(float x, float y, float width, float height)
	{
		super(x, y, width, height);
		velocity = new Vector2(0,0);
		floorY = -height * 0.5f;
		minX = width * 0.5f;						
		maxX = 720 -minX;

		// Speeds scale with the level's multiplier m, and gravity scales with m squared. With m=1
		// this gives gravity 1500, side speed 100 and jump speed 750.
		gravity = Difficulty.speedMultipliers[Difficulty.selectedLevel] * 1500 * Difficulty.speedMultipliers[Difficulty.selectedLevel];
		sideSpeed = Difficulty.speedMultipliers[Difficulty.selectedLevel] * 1500 * (0.1f/1.5f);  	
		jumpSpeed = Difficulty.speedMultipliers[Difficulty.selectedLevel] * 1500 * 0.5f;  	
	}

	public void update(float deltaTime){
		velocity.y -= gravity * deltaTime;
		float dx = velocity.x * deltaTime;
		float dy = velocity.y * deltaTime;
		position.x += dx;
		position.y += dy;
		if(position.x < minX)
		{
			// The clamp also corrects dx, so bounds move exactly as far as position did.
			dx += (minX - position.x);
			position.x = minX;
		}
		if(position.x > maxX)
		{
			dx -= (position.x - maxX);
			position.x = maxX;
		}
		bounds.x += dx;
		bounds.y += dy;
		hitCircle.setPosition(position.x, position.y);
	}

	public void bounce(boolean toLeft)
	{
		if(toLeft)
		{
			// No jump happens when the ball is within one unit of the wall it would head into.
			if(position.x >= minX+1)
			{			
				velocity.x = -sideSpeed;
				velocity.y = jumpSpeed;
			}
		}
		else
		{
			if(position.x+1 <= maxX)
			{
				velocity.x = sideSpeed;
				velocity.y = jumpSpeed;
			}
		}
	}

	public boolean isFallen()
	{
		return position.y < floorY;
	}



	public void scroll(float dy)
	{
		position.y += dy;
		bounds.y += dy;
		hitCircle.y += dy;
	}


}
