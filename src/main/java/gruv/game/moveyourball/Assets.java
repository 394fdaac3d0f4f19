/*
 * Holds the game's textures, atlas regions, font, localized labels, sounds and particle effect as
 * public static fields that the rest of the game reads directly. loadLogos reads the logo image
 * straight from a file and records whether the default locale is Russian. loadAssets fills the
 * remaining asset fields, but it fetches the textures, font, bundle and sounds from
 * game.assetManager, so those files must already be loaded there or AssetManager.get fails. Until
 * the matching loader runs, each asset field stays null. updateScale keeps scale factors relative
 * to a 1280×720 layout, and playSound plays a sound only when the Settings flags allow it.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

/**
 * Every member is static, so one set of references is shared by all callers. A second loadAssets
 * call overwrites the fields, and nothing here disposes what they held before. Textures made by
 * loadTexture are not tracked by the AssetManager either.
 */
public class Assets {
	public static Texture logoTexture = null;
	public static TextureRegion logoRegion = null;
	public static TextureRegion pixelRegion = null;
	public static Texture logoTexture2 = null;
	public static TextureRegion logoRegion2 = null;
	public static BitmapFont font = null;
	/**
	 * Used inside loadAssets to look up the text of each label, and kept afterwards; being
	 * protected, it is reachable from the same package and subclasses.
	 */
	protected static I18NBundle bundle = null;
	/**
	 * Each SwitchableLabel field below is created in loadAssets from the shared font and a bundle
	 * key, so it stays null until that call.
	 */
	public static SwitchableLabel confirmExitLabel1 = null;
	public static SwitchableLabel confirmExitLabel2 = null;
	public static SwitchableLabel yesLabel = null;
	public static SwitchableLabel noLabel = null;
	public static SwitchableLabel playLabel = null;
	public static SwitchableLabel scoresLabel = null;
	public static SwitchableLabel settingsLabel = null;
	public static SwitchableLabel helpLabel = null;
	public static SwitchableLabel aboutLabel = null;
	public static SwitchableLabel helpLabel2 = null;
	public static SwitchableLabel aboutLabel2 = null;
	public static SwitchableLabel exitLabel = null;
	public static SwitchableLabel versionLabel = null;
	public static SwitchableLabel creatorLabel = null;
	public static SwitchableLabel mailLabel = null;
	public static SwitchableLabel urlLabel = null;
	public static SwitchableLabel siteLabel = null;
	public static SwitchableLabel clearLabel = null;
	public static SwitchableLabel ballSpeedLabel = null;
	public static SwitchableLabel helpInfoLabel = null;
	public static SwitchableLabel gameOverLabel = null;
	public static SwitchableLabel tryAgainLabel = null;
	public static SwitchableLabel youWonLabel = null;
	public static SwitchableLabel youLoseByWallLabel = null;
	public static SwitchableLabel youLoseByBombLabel = null;
	public static SwitchableLabel youLoseByNonBonusLabel = null;
	public static SwitchableLabel tapToStartLabel = null;
	public static SwitchableLabel tapToChangeLabel = null;
	public static SwitchableLabel takeBonusLabel = null;
	public static SwitchableLabel nextLevelLabel = null;
	public static SwitchableLabel newGameLabel = null;
	public static SwitchableLabel resumeGameLabel = null;
	public static SwitchableLabel quitGameLabel = null;
	public static SwitchableLabel mainMenuLabel = null;
	public static SwitchableLabel impLevLabel = null;
	public static SwitchableLabel cancelLabel1 = null;
	public static SwitchableLabel cancelLabel2 = null;
	public static SwitchableLabel cancelLabel3 = null;
	public static SwitchableLabel showSolutionLabel = null;
	public static SwitchableLabel deleteHistoryLabel = null;
	public static SwitchableLabel confirmDeleteInfoLabel = null;
	public static SwitchableLabel jockerLabel = null;
	public static SwitchableLabel noJockerLabel = null;
	public static SwitchableLabel soundLabel = null;
	public static SwitchableLabel fieldSizeLabel = null;
	public static SwitchableLabel ballsNumberLabel = null;
	public static SwitchableLabel xLabel = null;
	public static SwitchableLabel timedLabel = null;
	public static SwitchableLabel movesLabel = null;
	public static SwitchableLabel infiniteLabel = null;
	public static SwitchableLabel levelLabel = null;
	public static SwitchableLabel scoreLabel = null;
	public static SwitchableLabel distLabel = null;
	public static SwitchableLabel livesLabel = null;
	public static SwitchableLabel speedLabel = null;
	public static SwitchableLabel highscoreLabel = null;
	public static SwitchableLabel easyLabel = null;
	public static SwitchableLabel mediumLabel = null;
	public static SwitchableLabel hardLabel = null;
	public static SwitchableLabel crazyLabel = null;
	/**
	 * Ten entries in each array, indexed by digit: entry i holds a label for String.valueOf(i).
	 */
	public static SwitchableLabel[] digitLabels = null;
	public static SwitchableLabel[] shadowDigitLabels = null;
	public static TextLabel[] colorDigitLabels = null;
	public static Texture backgroundTexture= null;
	public static TextureRegion backgroundRegion = null;

	/**
	 * Day and Night pairs of regions cut from the main atlas. Every pair is 98×97 except
	 * restartButtonDay, which is 97×97.
	 */
	public static TextureRegion soundOffNight;
	public static TextureRegion backButtonDay;
	public static TextureRegion backButtonNight;
	public static TextureRegion menuButtonDay;
	public static TextureRegion menuButtonNight;
	public static TextureRegion themeButtonDay;
	public static TextureRegion themeButtonNight;
	public static TextureRegion restartButtonDay;
	public static TextureRegion restartButtonNight;

	/**
	 * Both textures belong to game.assetManager and are fetched in loadAssets; the regions below
	 * only point into them.
	 */
	public static Texture atlasMainTexture;
	public static Texture atlasBackgroundTexture;

	public static TextureRegion soundOnDay;
	public static TextureRegion soundOnNight;
	public static TextureRegion soundOffDay;

	public static TextureRegion pixelDot1;
	public static TextureRegion pixelDot2;
	public static TextureRegion pixelDot3;

	public static TextureRegion dividerBar;
	public static TextureRegion smallButtonRegion;

	/**
	 * Two entries built from the rounded frames with 16-pixel borders; loadAssets shows which
	 * frame goes to which index.
	 */
	public static NinePatch[] ninePatches;
	/**
	 * Ten 30×31 glyphs laid side by side in one atlas row, where index i is digit i.
	 */
	public static TextureRegion[] digitRegions;

	public static TextureRegion bonusRegion;
	public static Sprite lifeBonusSprite;
	public static TextureRegion circleIconRegion;

	public static TextureRegion bombRegion;
	public static TextureRegion ballRegion;
	public static TextureRegion panelLargeRight;
	public static TextureRegion panelLargeLeft;
	public static TextureRegion panelWideRight;
	public static TextureRegion panelWideLeft;
	public static TextureRegion roundedFrameA;
	public static TextureRegion roundedFrameB;
	public static TextureRegion headerBarRegion;
	public static TextureRegion bannerRight;
	public static TextureRegion bannerLeft;
	public static TextureRegion backgroundTallRight;
	public static TextureRegion backgroundTallLeft;
	
	public static Sound bonusSound;
	public static Sound clickSound;
	public static Sound gameOverSound;
	public static Sound loseSound;
	public static Sound nonBonusSound;
	public static Sound bombBumpSound;
	public static Sound wallBumpSound;
	public static Sound jumpSound;
	public static ParticleEffect explosionEffect;

	/**
	 * Set only in loadLogos, and true when the default locale's language code is ru; it stays
	 * false until then.
	 */
	public static boolean isRussian = false;
	/**
	 * Written only by updateScale. The 1.0 defaults match a 1280×720 screen, so code that reads
	 * these fields before the first updateScale call behaves as if the screen were that size.
	 */
	public static float aspectRatio = 1.0f;
	public static float widthScale = 1.0f;
	public static float heightScale = 1.0f;
	public static float uniformScale = 1.0f;

	/**
	 * Reads the file from internal storage and builds the texture at once on the calling thread.
	 * The AssetManager does not know about this texture, so the manager will not dispose it.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	/**
	 * Needs no AssetManager, because the logo is read directly from a file, so it can run before
	 * any managed loading has finished.
	 */
	public static void loadLogos() {
		logoTexture = loadTexture("image/logo.png");
		// Both regions are cut from the same texture: a 512×512 area from its top-left corner, and
		// a 2×2 patch at (264, 92) inside that area.
		logoRegion = new TextureRegion(logoTexture, 0, 0, 512, 512);
		pixelRegion = new TextureRegion(logoTexture, 264, 92, 2, 2);
		// getLanguage returns only the lowercase language code, so a Russian locale that also has
		// a country part still compares equal to ru.
		isRussian = (Locale.getDefault().getLanguage().equals("ru"));
	}

	/**
	 * Takes height first, then width, and swapping them at a call site inverts every result.
	 * Example: width 1280 and height 720 give an aspectRatio of 1 and set all three scales to 1.
	 */
	public static void updateScale(int height, int width) {
		// Divides 16:9 by the screen's width-to-height ratio. A 1080×2160 portrait screen has
		// ratio 0.5, which gives 1.7778 / 0.5 ≈ 3.56, while a screen wider than 16:9 gives a value
		// under 1. The cast makes the division a float division, so a zero height yields Infinity
		// and then an aspectRatio of 0, not an exception.
		aspectRatio = 16f / 9f / ((float) width / height);
		widthScale = width / 1280f;
		heightScale = height / 720f;
		// Picks the smaller factor so that a 1280×720 layout scaled by uniformScale fits in both
		// dimensions. For 1080×2160 that is widthScale 0.84375 and heightScale 3.0, so
		// uniformScale is 0.84375. On a tie the else branch takes heightScale, which then equals
		// widthScale.
		if (widthScale < heightScale) {
			uniformScale = widthScale;
		} else {
			uniformScale = heightScale;
		}
	}
	
	/**
	 * Plays the sound once at Settings.volumeLevel, and only while Settings.soundEnabled is true.
	 * The id returned by play is dropped, so this playback cannot be stopped or changed later. A
	 * null argument throws only while sound is enabled.
	 */
	public static void playSound(Sound aSound){
		if(Settings.soundEnabled){
			aSound.play(Settings.volumeLevel);
		}
	}

	/**
	 * Each assetManager.get here expects the file to be fully loaded under that exact path and
	 * type, and AssetManager.get throws otherwise, so this must run only after managed loading is
	 * complete. logoTexture2 and the particle effect are read directly from files instead.
	 */
	public static void loadAssets(MoveYourBallGame game) {
		logoTexture2 = loadTexture("image/logo2.png");
		logoRegion2 = new TextureRegion(logoTexture2, 0, 0, 512, 512);

		backgroundTexture = game.assetManager.get("image/bg.jpg", Texture.class);
		// Takes a 576×1024 area from the top-left corner of the background image.
		backgroundRegion = new TextureRegion(backgroundTexture, 0, 0, 576, 1024);

		atlasMainTexture = game.assetManager.get("image/atlas1.png", Texture.class);
		
		// TextureRegion arguments are x, y, width and height in pixels, with y counted down from
		// the top of the atlas image. A wrong value here shows up as a cropped or shifted image,
		// not as an error.
		headerBarRegion = new TextureRegion(atlasMainTexture, 4, 4, 720, 98);
		soundOnDay = new TextureRegion(atlasMainTexture, 665, 467, 98, 97);
		soundOnNight = new TextureRegion(atlasMainTexture, 665, 571, 98, 97);
		soundOffDay = new TextureRegion(atlasMainTexture, 561, 467, 98, 97);
		soundOffNight = new TextureRegion(atlasMainTexture, 561, 571, 98, 97);
		backButtonDay = new TextureRegion(atlasMainTexture, 769, 467, 98, 97);
		backButtonNight = new TextureRegion(atlasMainTexture, 769, 571, 98, 97);
		panelWideRight = new TextureRegion(atlasMainTexture, 263, 837, 254, 99);
		panelWideLeft = new TextureRegion(atlasMainTexture, 6, 837, 254, 99);
		menuButtonDay = new TextureRegion(atlasMainTexture, 827, 271, 98, 97);
		menuButtonNight = new TextureRegion(atlasMainTexture, 451, 571, 98, 97);
		themeButtonDay = new TextureRegion(atlasMainTexture, 566, 107, 98, 97);
		themeButtonNight = new TextureRegion(atlasMainTexture, 300, 412, 98, 97);
		restartButtonDay = new TextureRegion(atlasMainTexture, 5, 467, 97, 97);
		restartButtonNight = new TextureRegion(atlasMainTexture, 6, 700, 98, 97);
		bannerRight = new TextureRegion(atlasMainTexture, 6, 107, 412, 158);
		bannerLeft = new TextureRegion(atlasMainTexture, 136, 675, 412, 158);
		roundedFrameA = new TextureRegion(atlasMainTexture, 424, 107, 136, 136);
		roundedFrameB = new TextureRegion(atlasMainTexture, 272, 514, 136, 136);
		// Index 1 uses roundedFrameA and index 0 uses roundedFrameB. With 16-pixel left, right,
		// top and bottom edges on a 136×136 region, the 16×16 corners stay fixed while the 104×104
		// middle stretches.
		ninePatches = new NinePatch[2];
		ninePatches[1] = new NinePatch(roundedFrameA, 16, 16, 16, 16);
		ninePatches[0] = new NinePatch(roundedFrameB, 16, 16, 16, 16);
		digitRegions = new TextureRegion[10];
		// Glyph i starts at x = 4 + 30·i, so digit 0 is at x 4, digit 3 at 94 and digit 9 at 274.
		// The whole row spans x 4 to 304 at y 526.
		for(int i = 0; i < 10; i++) {
			digitRegions[i] = new TextureRegion(atlasMainTexture, 4 + 30 * i, 526, 30, 31);
		}

		panelLargeRight = new TextureRegion(atlasMainTexture, 408, 270, 414, 192);
		panelLargeLeft = new TextureRegion(atlasMainTexture, 603, 675, 414, 192);
		dividerBar = new TextureRegion(atlasMainTexture, 1007, 347, 10, 320);
		smallButtonRegion = new TextureRegion(atlasMainTexture, 566, 208, 79, 38);
		bombRegion = new TextureRegion(atlasMainTexture, 4, 318, 90, 90);
		ballRegion = new TextureRegion(atlasMainTexture, 104, 318, 82, 82);
		bonusRegion = new TextureRegion(atlasMainTexture, 733, 4, 73, 73);
		// Covers the same rectangle as bonusRegion. A Sprite also carries its own position,
		// size and color, so changes to it do not affect the region.
		lifeBonusSprite = new Sprite(atlasMainTexture, 733, 4, 73, 73);
		circleIconRegion = new TextureRegion(atlasMainTexture, 673, 107, 128, 128);

		// The second atlas holds two 542×870 areas stacked vertically: backgroundTallLeft starts
		// at y 0 and backgroundTallRight lies directly below it from y 870.
		atlasBackgroundTexture = game.assetManager.get("image/atlas2.jpg", Texture.class);
		backgroundTallRight = new TextureRegion(atlasBackgroundTexture, 0, 870, 542, 870);
		backgroundTallLeft = new TextureRegion(atlasBackgroundTexture, 0, 0, 542, 870);
		
		// pixelDot2 and pixelDot3 are separate region objects over the same 4×4 rectangle, while
		// pixelDot1 covers a different one.
		pixelDot1 = new TextureRegion(atlasMainTexture, 250, 177, 4, 4);
		pixelDot2 = new TextureRegion(atlasMainTexture, 158, 20, 4, 4);
		pixelDot3 = new TextureRegion(atlasMainTexture, 158, 20, 4, 4);

		// The font and the bundle have to be fetched before any label is built, because every
		// label takes this font and, except for xLabel and the digits, its text from the bundle.
		font = game.assetManager.get("fonts/font.fnt", BitmapFont.class);
		bundle = game.assetManager.get("bundle/MyBundle", I18NBundle.class);

		// Every SwitchableLabel gets the same eight setColors values, in two groups of four floats
		// whose fourth value is 1. Changing the label palette means editing each of these calls,
		// including the ones inside the digit loops.
		confirmExitLabel1 = new SwitchableLabel(font, bundle.get("confirmExit1"));
		confirmExitLabel1.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		confirmExitLabel2 = new SwitchableLabel(font, bundle.get("confirmExit2"));
		confirmExitLabel2.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		yesLabel = new SwitchableLabel(font, bundle.get("yesString"));
		yesLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		noLabel = new SwitchableLabel(font, bundle.get("noString"));
		noLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);

		aboutLabel = new SwitchableLabel(font, bundle.get("about"));
		aboutLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		// helpLabel2 and aboutLabel2 reuse the help and about keys of helpLabel and aboutLabel,
		// but they are separate objects that show the same text.
		helpLabel2 = new SwitchableLabel(font, bundle.get("help"));
		helpLabel2.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		aboutLabel2 = new SwitchableLabel(font, bundle.get("about"));
		aboutLabel2.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);

		playLabel = new SwitchableLabel(font, bundle.get("play"));
		playLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);

		scoresLabel = new SwitchableLabel(font, bundle.get("scores"));
		scoresLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		settingsLabel = new SwitchableLabel(font, bundle.get("settings"));
		settingsLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		helpLabel = new SwitchableLabel(font, bundle.get("help"));
		helpLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		exitLabel = new SwitchableLabel(font, bundle.get("exitStr"));
		exitLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		clearLabel = new SwitchableLabel(font, bundle.get("clear"));
		clearLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		ballSpeedLabel = new SwitchableLabel(font, bundle.get("ballSpeed"));
		ballSpeedLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		helpInfoLabel = new SwitchableLabel(font, bundle.get("helpInfo"));
		helpInfoLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		gameOverLabel = new SwitchableLabel(font, bundle.get("gameOver"));
		gameOverLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		tryAgainLabel = new SwitchableLabel(font, bundle.get("tryAgain"));
		tryAgainLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		youWonLabel = new SwitchableLabel(font, bundle.get("youWon"));
		youWonLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		youLoseByWallLabel = new SwitchableLabel(font, bundle.get("youLoseByWall"));
		youLoseByWallLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		youLoseByBombLabel = new SwitchableLabel(font, bundle.get("youLoseByBomb"));
		youLoseByBombLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		youLoseByNonBonusLabel = new SwitchableLabel(font, bundle.get("youLoseByNonBonus"));
		youLoseByNonBonusLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		tapToStartLabel = new SwitchableLabel(font, bundle.get("tapToStart"));
		tapToStartLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);

		tapToChangeLabel = new SwitchableLabel(font, bundle.get("tapToChange"));
		tapToChangeLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		takeBonusLabel = new SwitchableLabel(font, bundle.get("takeBonus"));
		takeBonusLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		nextLevelLabel = new SwitchableLabel(font, bundle.get("nextLevel"));
		nextLevelLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		newGameLabel = new SwitchableLabel(font, bundle.get("newGame"));
		newGameLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		resumeGameLabel = new SwitchableLabel(font, bundle.get("resumeGame"));
		resumeGameLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		quitGameLabel = new SwitchableLabel(font, bundle.get("quitGame"));
		quitGameLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		mainMenuLabel = new SwitchableLabel(font, bundle.get("mainMenu"));
		mainMenuLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		impLevLabel = new SwitchableLabel(font, bundle.get("imp_lev"));
		impLevLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		// The three cancel labels share one bundle key, but each is its own object.
		cancelLabel1 = new SwitchableLabel(font, bundle.get("cancel"));
		cancelLabel1.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		cancelLabel2 = new SwitchableLabel(font, bundle.get("cancel"));
		cancelLabel2.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		cancelLabel3 = new SwitchableLabel(font, bundle.get("cancel"));
		cancelLabel3.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		showSolutionLabel = new SwitchableLabel(font, bundle.get("showSolution"));
		showSolutionLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		deleteHistoryLabel = new SwitchableLabel(font, bundle.get("deleteHistory"));
		deleteHistoryLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		confirmDeleteInfoLabel = new SwitchableLabel(font, bundle.get("confirmDeleteInfo"));
		confirmDeleteInfoLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		jockerLabel = new SwitchableLabel(font, bundle.get("jocker"));
		jockerLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		noJockerLabel = new SwitchableLabel(font, bundle.get("noJocker"));
		noJockerLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		soundLabel = new SwitchableLabel(font, bundle.get("sound"));
		soundLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		fieldSizeLabel = new SwitchableLabel(font, bundle.get("fieldSize"));
		fieldSizeLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		ballsNumberLabel = new SwitchableLabel(font, bundle.get("ballsNumber"));
		ballsNumberLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		// A literal string, not a bundle key, so this text is the same in every language.
		xLabel = new SwitchableLabel(font, "x");
		xLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		timedLabel = new SwitchableLabel(font, bundle.get("timed"));
		timedLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		movesLabel = new SwitchableLabel(font, bundle.get("moves"));
		movesLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		infiniteLabel = new SwitchableLabel(font, bundle.get("infinite"));
		infiniteLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		levelLabel = new SwitchableLabel(font, bundle.get("level"));
		levelLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		scoreLabel = new SwitchableLabel(font, bundle.get("score"));
		scoreLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		distLabel = new SwitchableLabel(font, bundle.get("dist"));
		distLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		livesLabel = new SwitchableLabel(font, bundle.get("lives"));
		livesLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		speedLabel = new SwitchableLabel(font, bundle.get("speed"));
		speedLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		highscoreLabel = new SwitchableLabel(font, bundle.get("highscore"));
		highscoreLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		// Joins the bundle text and the platform's version string with no separator, so any space
		// between them has to be part of the translated text.
		versionLabel = new SwitchableLabel(font, bundle.get("version") + MoveYourBallGame.platform.getAppVersion());
		versionLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		creatorLabel = new SwitchableLabel(font, bundle.get("creator"));
		creatorLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		mailLabel = new SwitchableLabel(font, bundle.get("mail"));
		mailLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		urlLabel = new SwitchableLabel(font, bundle.get("url"));
		urlLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		siteLabel = new SwitchableLabel(font, bundle.get("site"));
		siteLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);

		easyLabel = new SwitchableLabel(font, bundle.get("easy"));
		easyLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		mediumLabel = new SwitchableLabel(font, bundle.get("medium"));
		mediumLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);

		hardLabel = new SwitchableLabel(font, bundle.get("hard"));
		hardLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		crazyLabel = new SwitchableLabel(font, bundle.get("crazy"));
		crazyLabel.setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		
		// Built in a loop so that index i holds the label for digit i. shadowDigitLabels below is
		// built the same way, with the same text and colors, as a separate set of objects.
		digitLabels = new SwitchableLabel[10];
		for (int i = 0; i < digitLabels.length; i++) {
			digitLabels[i] = new SwitchableLabel(font, String.valueOf(i));
			digitLabels[i].setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		}
		
		shadowDigitLabels = new SwitchableLabel[10];
		for (int i = 0; i < shadowDigitLabels.length; i++) {
			shadowDigitLabels[i] = new SwitchableLabel(font, String.valueOf(i));
			shadowDigitLabels[i].setColors(0.05882353f, 0.05882353f, 0.05882353f, 1, 0.9254902f, 0.9254902f, 0.9254902f, 1);
		}
		
		// Plain TextLabel objects given a single color instead of a pair; index i again shows
		// digit i.
		colorDigitLabels = new TextLabel[10];
		for (int i = 0; i < colorDigitLabels.length; i++) {
			colorDigitLabels[i] = new TextLabel(font, String.valueOf(i));
			colorDigitLabels[i].setColor(0.9254902f, 0.9254902f, 0.9254902f, 1);
		}
		
		// Each sound is fetched under its exact path with the Sound type, and a mismatch in either
		// one throws here.
		bonusSound = game.assetManager.get("sound/bonus.mp3", Sound.class);
		clickSound = game.assetManager.get("sound/click_sound.mp3", Sound.class);
		gameOverSound = game.assetManager.get("sound/game_over.mp3", Sound.class);
		loseSound = game.assetManager.get("sound/lose.mp3", Sound.class);
		nonBonusSound = game.assetManager.get("sound/non_bonus.mp3", Sound.class);
		bombBumpSound = game.assetManager.get("sound/udar_bomb.mp3", Sound.class);
		wallBumpSound = game.assetManager.get("sound/udar_wall.mp3", Sound.class);
		jumpSound = game.assetManager.get("sound/jump.mp3", Sound.class);
		
		// Loaded from files rather than through the AssetManager: load reads the effect definition
		// from effects/myExpl and looks for its images in the effects folder. Each call creates a
		// new ParticleEffect and replaces the reference to the previous one.
		explosionEffect = new ParticleEffect();
		explosionEffect.load(Gdx.files.internal("effects/myExpl"), Gdx.files.internal("effects"));
	}
}
