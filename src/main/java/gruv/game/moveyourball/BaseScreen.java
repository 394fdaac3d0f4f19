/*
 * Base class for the game's screens. It owns an orthographic camera over a 720x1280 world centred
 * at (360,640), a DigitBatch, and the last press, drag and release points. The touch callbacks
 * unproject screen pixels into world space and set touchState to 1 on press, 2 on drag and 3 on
 * release; resetPress sets it back to 0. The inside queries test those points after removing the
 * camera's vertical scroll, so their rectangles stay fixed to the view while the camera moves.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class BaseScreen 
	implements Screen
{

	public MoveYourBallGame             game      = null;
	public Camera            camera    = null;
	public DigitBatch        batch     = null;
	public Vector3           pressPos  = null;
	public Vector3           dragPos   = null;
	public Vector3           releasePos= null;
	/**
	 * 0 idle or reset, 1 pressed, 2 dragging, 3 released.
	 */
	public int               touchState = 0;

	public BaseScreen()
	{
		super();
		camera = new OrthographicCamera(720, 1280);
		camera.position.set(360, 640, 0);
		// (-1,-1) lies outside the 720x1280 world, so before any touch no rectangle inside the
		// world matches.
		pressPos = new Vector3(-1,-1, 0);	
		dragPos  = new Vector3(-1,-1, 0); 
		releasePos =new Vector3(-1,-1, 0); 
		batch = new DigitBatch();
		touchState = 0;
	}

	@Override
	public void show() {
		
	}

	@Override
	public void render(float delta) {
		
	}

	@Override
    public void resize(int width, int height)
    {
	    Assets.updateScale(width, height);
	    
    }

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void dispose() {
		
	}

	public boolean keyDown(int keycode) 
	{
		return false;
	}


	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
	{
		   releasePos.x = screenX;
		   releasePos.y = screenY;
		   camera.unproject(releasePos);
		   // The release is the finger's last position, so touchInside tests where it lifted.
		   dragPos.set(releasePos);
		   touchState = 3;
		   return false;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		   // Parking the drag point outside the world stops the previous gesture's drag from
		   // satisfying touchInside before this gesture moves or lifts.
		   dragPos.x  = -1;
		   dragPos.y  = -1;
		   pressPos.x = screenX;
		   pressPos.y = screenY;
		   camera.unproject(pressPos);
	       touchState = 1;
		   return false;
	}

	public boolean touchInside(Rectangle rect)
	{
		// True only when the press and the latest drag or release both fall in rect, so sliding
		// off a button before lifting fails.
		return rect.contains(pressPos.x, pressPos.y-scrollOffset()) && rect.contains(dragPos.x, dragPos.y-scrollOffset());
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) 
	{
		   dragPos.x  = screenX;
		   dragPos.y  = screenY;
		   camera.unproject(dragPos);
	       touchState = 2;
		   return false;
	}
	
	public boolean pressInside(Rectangle rect)
	{
			return rect.contains(pressPos.x, pressPos.y-scrollOffset());
	}
	
	public void resetPress() 
	{
	       pressPos.x  = -1;
	       pressPos.y  = -1;
	       touchState = 0;
	}

	public boolean dragInside(Rectangle rect)
	{
		return rect.contains(dragPos.x, dragPos.y-scrollOffset());
	}

	public float scrollOffset()
	{
		// Zero at the starting camera position. For example, camera y 1000 gives 360, so a touch
		// at world y 1500 is tested as 1140.
		return camera.position.y - 640;
	}

	public boolean releaseInside(Rectangle rect) 
	{
		return rect.contains(releasePos.x, releasePos.y-scrollOffset());
	}

}
