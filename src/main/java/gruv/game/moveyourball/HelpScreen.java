/*
 * Handles one back button. A press inside it sets the pressed code so draw shrinks the icon to 96
 * percent, and a release inside plays a click and returns to MainMenuScreen. The BACK key also
 * returns there, but passes 6 as the previous id where the button passes 5.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

/**
 * Screen that shows the help label with a single back button. MainMenuScreen opens it from its
 * help button, and both the button and BACK return there.
 */
public class HelpScreen extends BaseScreen 
{	
	private int pressed = 0;
	private Rectangle backBounds;
	
	public HelpScreen(MoveYourBallGame game) 
	{
		super();
		this.game = game;
		
		backBounds = new Rectangle(30.959995f, 21.439999f, 97.920006f, 97.920006f);
		
		pressed = 0;
	}	
	
	public void handleInput() 
	{		
		if(touchState == 1) 
		{
			if(pressInside(backBounds)) 
			{					
				pressed = 1;					
			}
		} else if(touchState == 3) 
		{
			// Cleared on every release, so the icon returns to full size even when the finger
			// slides off before lifting.
			pressed = 0;					
			if(touchInside(backBounds)) 
			{
				Assets.playSound(Assets.clickSound);
				resetPress();					
				game.changeScreen(new MainMenuScreen(game), 1, 5);	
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
    		game.changeScreen(new MainMenuScreen(game), 1, 6);    		
   		}
    	
    	return handled;
	}
		
	public void draw() 
	{
		GL20 gl = Gdx.gl;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();		
		// The background is drawn opaque with blending off; night mode tints it to 30 percent gray
		// and then resets the color to white.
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
			
		//draw labels
		
		Assets.helpInfoLabel.drawLabelAt(batch, .80f, Settings.WIDTH / 2, Settings.HEIGHT / 2, false);		
		
		batch.end();
	}

	@Override
	public void pause() 
	{				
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
		// Clears a press left over from before the pause, so the button is not drawn shrunk.
		pressed = 0;
	}
}
