/*
 * Loads every game asset and shows the logo with a progress bar while it does. The constructor
 * gives the game a new AssetManager and queues textures, the font, the text bundle and the sounds.
 * Each frame, update advances loading and draw paints the bar. Once the manager reports that
 * everything is loaded, update switches to MainMenuScreen. This screen draws with its own camera
 * and DigitBatch, which dispose releases.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.I18NBundle;

public class LoadingScreen extends BaseScreen 
{
	private MoveYourBallGame game = null;
	private float progress = 0.0f;
	
	private OrthographicCamera loadCamera;
	
	private DigitBatch digitBatch;
	
	public LoadingScreen(MoveYourBallGame game)
	{
		this.game = game;
		
		game.assetManager = new AssetManager();
		queueAssets();
		
		loadCamera = new OrthographicCamera(Settings.WIDTH, Settings.HEIGHT);
		loadCamera.position.set(Settings.WIDTH / 2, Settings.HEIGHT / 2, 0);
		
		digitBatch = new DigitBatch();
	}
	
	private void queueAssets()
	{
		// Textures and the font use linear filtering with mipmaps, so scaled images stay smooth.
		TextureParameter textureParams = new TextureParameter();
		textureParams.minFilter = TextureFilter.Linear;
		textureParams.magFilter = TextureFilter.Linear;
		textureParams.genMipMaps = true;
		
		BitmapFontParameter fontParams = new BitmapFontParameter();		
		fontParams.minFilter = TextureFilter.Linear;
		fontParams.magFilter = TextureFilter.Linear;
		fontParams.genMipMaps = true;
		
		// textures
		
		game.assetManager.load("image/logo2.png", Texture.class, textureParams);
		game.assetManager.load("image/bg.jpg", Texture.class, textureParams);
		game.assetManager.load("image/atlas1.png", Texture.class, textureParams);
		game.assetManager.load("image/atlas2.jpg", Texture.class, textureParams);
		
		// fonts
		
		game.assetManager.load("fonts/font.fnt", BitmapFont.class, fontParams);				
		
		// bundle
		
		game.assetManager.load("bundle/MyBundle", I18NBundle.class);
		
		// sounds
		
		game.assetManager.load("sound/bonus.mp3", Sound.class);
		game.assetManager.load("sound/click_sound.mp3", Sound.class);
		game.assetManager.load("sound/game_over.mp3", Sound.class);
		game.assetManager.load("sound/lose.mp3", Sound.class);
		game.assetManager.load("sound/non_bonus.mp3", Sound.class);
		game.assetManager.load("sound/udar_bomb.mp3", Sound.class);
		game.assetManager.load("sound/udar_wall.mp3", Sound.class);
		game.assetManager.load("sound/jump.mp3", Sound.class);		
	}
	
	public void draw()
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// draw logo and progress bar
		
		loadCamera.update();
		digitBatch.setProjectionMatrix(loadCamera.combined);
		digitBatch.begin();
		digitBatch.enableBlending();
		// logoRegion is ready here because MoveYourBallGame.create loads the logos before building this
		// screen.
		digitBatch.drawRegion(Assets.logoRegion, Settings.WIDTH / 2, Settings.HEIGHT / 2);
		// The bar is a stretched pixel region 6.4 units tall at y 1024, growing from the left
		// edge.
		digitBatch.draw(Assets.pixelRegion, 0, 1024.0f, Settings.WIDTH * progress, 6.3999996f);
		digitBatch.end();		
	}
	
	public void update(float delta)
	{
		// switch to the main menu once everything is loaded
		
		if(game.assetManager.update())
		{
			game.changeScreen(new MainMenuScreen(game), 1, 0);
		}
		
		// Progress runs from 0 to 1 and scales the bar width in draw: at 0.5 the bar covers half
		// of Settings.WIDTH.
		progress = game.assetManager.getProgress();
	}
	
	@Override
	public void dispose() 
	{	
		digitBatch.dispose();
	}

	@Override
	public void hide() 
	{	
	}

	@Override
	public void pause()
	{	
	}
	
	@Override
	public void render(float delta)
	{		
		update(delta);
		draw();
	}
	
	@Override
	public void resume() 
	{	
	}

	@Override
	public void show() 
	{	
	}
}
