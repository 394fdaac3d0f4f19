/*
 * Root game object that owns the AssetManager, switches screens and acts as the input processor,
 * forwarding key and touch events to the current screen. create sets up input, loads settings and
 * the logos, then starts on LoadingScreen, which fills the AssetManager. changeScreen keeps the
 * ids of the current and previous screen in statics.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.FPSLogger;

public class MoveYourBallGame extends Game implements InputProcessor 
{
	// screen ids
		
	public static int currentScreenId = 0;
	public static int previousScreenId = 0;
	
	public static boolean exitRequested = false;
	
	public static PlatformCallbacks platform = null;
	
	FPSLogger fpsLogger;
	
	public AssetManager assetManager = null;
		
	// constructor
	
	public MoveYourBallGame() 
	{
	}
	
	public MoveYourBallGame(PlatformCallbacks platform) 
	{
		MoveYourBallGame.platform = platform;
	}
	
	// screen ids
	
	public void changeScreen(Screen screen, int currentScreenId, int previousScreenId)
	{
		// The statics are set after setScreen, so the new screen's show() still sees the previous
		// screen ids.
		setScreen(screen);
		
		MoveYourBallGame.currentScreenId = currentScreenId;
		MoveYourBallGame.previousScreenId = previousScreenId;
	}
	
	@Override
	public void create() 
	{
		exitRequested = false;
		Gdx.input.setInputProcessor(this);
		// Catching BACK lets the screens' keyDown handle it instead of the platform's default back
		// action.
		Gdx.input.setCatchBackKey(true);
		Settings.loadSettings(); 
		// Logos must load before LoadingScreen is built, since its draw shows the logo region.
		Assets.loadLogos();
		changeScreen(new LoadingScreen(this), 0, 0);
		fpsLogger = new FPSLogger();		
		// platform is read here, so it must be set through the one-argument constructor before
		// create runs.
		platform.onGameStart();
	}
	
	@Override
	public void dispose() 
	{	
		super.dispose();
		// super.dispose only hides the current screen, so the screen is disposed explicitly here.
		this.getScreen().dispose();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		// Every screen set on this game must extend BaseScreen, or this cast fails.
		return ((BaseScreen)this.getScreen()).keyDown(keycode);
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) 
	{
		return false;
	}
	
	@Override
	public void render()
	{
		super.render();
		// FPSLogger prints the frame rate at most once per second.
		fpsLogger.log();		
	}
	
	@Override
	public boolean scrolled(float amountX, float amountY) 
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		return ((BaseScreen)this.getScreen()).touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) 
	{
		return ((BaseScreen)this.getScreen()).touchDragged(screenX, screenY, pointer);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
	{
		return ((BaseScreen)this.getScreen()).touchUp(screenX, screenY, pointer, button);
	}
}
