/*
 * Drives the app's menu screens with taps, presses, drags and BACK on a launched device, and uses
 * waitFor to check which screen each input reaches. Every test starts on the main menu with
 * cleared settings. Some tests read Settings, Difficulty or GameWorld statics after an input to
 * check what was kept or saved. Others swap a screen's batch for a Seen on the game thread, then
 * inspect what later frames drew to check pressed-button widths and high-score numbers.
 */
package gruv.game.moveyourball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import gruv.game.moveyourball.android.AppTest;
import gruv.game.moveyourball.device.Device;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The main menu, difficulty, about, help and exit-confirm screens, driven by taps and BACK. */
public class MenusTest extends AppTest {
    // Where the screens draw their buttons, in the 720x1280 world.
    static final float ABOUT = 768, HELP = 563.2f, EXIT = 358.4f, LEFT_BUTTON = 79.92f, RIGHT_BUTTON = 640.08f;
    /**
     * CONFIRM_Y is the clear-history popup's confirm button and SITE_Y is the about screen's site
     * banner. YES_X and NO_X both sit on the exit-confirm row at BUTTONS_Y.
     */
    static final float CONFIRM_Y = 614.4f, SITE_Y = 281.6f, YES_X = 181.44f, NO_X = 538.56f, BUTTONS_Y = 640;
    /**
     * ABOUT_BANNER_Y is where the exit-confirm screen offers the about screen, and LOGO_Y is the
     * about screen's logo.
     */
    static final float ABOUT_BANNER_Y = 345.6f, LOGO_Y = 896;

    /**
     * BACK from the difficulty screen and from the about screen both lead back to the main menu,
     * so a single launch reaches all three main buttons.
     */
    @Test
    public void mainMenuButtonsOpenTheirScreens() {
        device.tap(MIDDLE, PLAY);
        device.waitFor(DifficultyScreen.class);
        device.back();
        device.waitFor(MainMenuScreen.class);
        device.tap(MIDDLE, ABOUT);
        device.waitFor(AboutScreen.class);
        device.back();
        device.waitFor(MainMenuScreen.class);
        device.tap(MIDDLE, HELP);
        device.waitFor(HelpScreen.class);
    }

    @Test
    public void exitFinishesTheActivity() {
        device.tap(MIDDLE, EXIT);
        // idle lets queued work run before isFinishing is read.
        device.idle();
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void themeFlipsAndIsStillThereAfterARestart() {
        assertFalse(Settings.dayMode);
        // The right footer button flips the theme at once, with no screen change in between.
        device.tap(RIGHT_BUTTON, FOOTER);
        assertTrue(Settings.dayMode);
        device.destroy();
        // Resetting the static by hand means the check after relaunch can only pass if the value
        // was read back from saved settings.
        Settings.dayMode = false; // as in a new process
        device = Device.launch();
        device.waitFor(MainMenuScreen.class);
        assertTrue(Settings.dayMode);
    }

    @Test
    public void backOnTheMainMenuOpensTheExitConfirmScreen() {
        device.back();
        device.waitFor(ExitConfirmScreen.class);
    }

    /**
     * Four rounds, one per level. Each starts on the main menu and has to return there before the
     * next openLevel.
     */
    @Test
    public void eachLevelOpensTheGameAtThatLevel() {
        for (int level = 0; level < 4; level++) {
            openLevel(level);
            assertEquals(level, Difficulty.selectedLevel);
            // Lives start equal to the level index: level 0 opens with none, level 3 with three.
            assertEquals(level, GameWorld.lives);
            device.back();
            device.waitFor(DifficultyScreen.class);
            device.back();
            device.waitFor(MainMenuScreen.class);
            // Reaching the main menu is expected to put selectedLevel back to 0, whichever level
            // was played.
            assertEquals(0, Difficulty.selectedLevel);
        }
    }

    @Test
    public void difficultyScreenReturnsToTheMainMenuByButtonKeyAndSwipe() {
        device.tap(MIDDLE, PLAY);
        device.waitFor(DifficultyScreen.class);
        device.tap(LEFT_BUTTON, FOOTER);
        device.waitFor(MainMenuScreen.class);
        device.tap(MIDDLE, PLAY);
        device.waitFor(DifficultyScreen.class);
        device.back();
        device.waitFor(MainMenuScreen.class);
        device.tap(MIDDLE, PLAY);
        device.waitFor(DifficultyScreen.class);
        // A press at x 200 dragged to x 420 is a rightward swipe of 220 units on the same row.
        device.press(200, 700);
        device.drag(420, 700);
        device.waitFor(MainMenuScreen.class);
    }

    @Test
    public void clearHistoryAsksFirstThenEmptiesScoresAndSavedRounds() {
        GameScreen game = openLevel(0);
        // Setting the score on the game thread keeps it from changing in the middle of a frame.
        onGameThread(() -> game.model.score = 4);
        device.back(); // leaving saves the round and records its score
        device.waitFor(DifficultyScreen.class);
        assertEquals(4, Settings.highscores[0]);

        // The middle footer button opens the clear-history popup over the level buttons.
        device.tap(MIDDLE, FOOTER);
        device.tap(MIDDLE, 1000); // outside the confirm button: closes the popup, keeps all
        assertEquals(4, Settings.highscores[0]);
        device.tap(MIDDLE, LEVEL_Y[3]); // the popup is closed, so the level buttons work again
        device.waitFor(GameScreen.class);
        device.back();
        device.waitFor(DifficultyScreen.class);

        device.tap(MIDDLE, FOOTER);
        device.tap(MIDDLE, CONFIRM_Y);
        // Confirming clears all four levels' scores, not only the one just played.
        assertArrayEquals(new int[4], Settings.highscores);
        device.tap(MIDDLE, LEVEL_Y[0]);
        device.waitFor(GameScreen.class);
        // Level 0 had a saved round with score 4, so a score of 0 shows that clearing also dropped
        // the saved round.
        assertEquals(0, GameWorld.score);
    }

    /** Remembers each number drawn and where regions are drawn at a size of their own, by y. */
    static class Seen extends DigitBatch {
        /**
         * Keyed by y, so a later draw on the same row overwrites an earlier one and only the last
         * value per row is kept.
         */
        final Map<Float, Integer> numbers = new HashMap<>();
        final Map<Float, Float> widths = new HashMap<>();

        @Override
        public void drawNumber(float x, float y, float h, int num) {
            // Records first and then delegates, so the screen still draws normally while being
            // watched.
            numbers.put(y, num);
            super.drawNumber(x, y, h, num);
        }

        @Override
        public void drawRegionSized(TextureRegion region, float x, float y, float width, float height) {
            widths.put(y, width);
            super.drawRegionSized(region, x, y, width, height);
        }
    }

    @Test
    public void aHeldButtonShowsItsPressedLook() {
        MainMenuScreen menu = (MainMenuScreen) device.screen();
        Seen seen = new Seen();
        // onGameThread also waits two frames, so seen already holds a drawn frame when the loop
        // starts.
        onGameThread(() -> menu.batch = seen);
        for (float y : new float[] {PLAY, ABOUT, HELP, EXIT}) {
            device.press(MIDDLE, y);
            // A held banner is drawn at 96% of the banner region's width, within 0.01.
            assertEquals(Assets.bannerLeft.getRegionWidth() * .96f, seen.widths.get(y), 0.01f);
            // Releasing at y 1200 is off every button, so the press ends without an action and the
            // menu stays.
            device.release(MIDDLE, 1200);
            // Clearing before the two frames means any width found afterwards comes from frames
            // drawn after the release.
            seen.widths.clear();
            device.frames(2);
            // No sized draw at this y means the button is back to its normal look.
            assertEquals(null, seen.widths.get(y));
        }
        assertTrue(device.screen() instanceof MainMenuScreen); // each press ended outside
    }

    @Test
    public void levelButtonsShowEachLevelsHighScore() {
        Settings.highscores = new int[] {3, 14, 15, 92}; // saved when the main menu hides
        device.tap(MIDDLE, PLAY);
        DifficultyScreen screen = device.waitFor(DifficultyScreen.class);
        Seen seen = new Seen();
        onGameThread(() -> screen.batch = seen);
        // Each level's score is drawn at the same y as its button, so LEVEL_Y[level] finds it in
        // seen.numbers.
        for (int level = 0; level < 4; level++)
            assertEquals(Integer.valueOf(new int[] {3, 14, 15, 92}[level]), seen.numbers.get(LEVEL_Y[level]));
    }

    /**
     * Reads the text of the label's primary TextLabel. getDeclaredField finds the field whatever
     * its access, and setAccessible lets get read it.
     */
    private static String textOf(SwitchableLabel label) throws Exception {
        Field text = TextLabel.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(label.primary);
    }

    @Test
    public void aboutShowsTheManifestVersionAndOpensTheSite() throws Exception {
        device.tap(MIDDLE, ABOUT);
        device.waitFor(AboutScreen.class);
        assertEquals("Version v1.0", textOf(Assets.versionLabel));
        device.tap(MIDDLE, SITE_Y);
        // opensSite takes the next started activity off the queue, so the second call below can
        // only pass if a new intent was sent.
        opensSite();
        AboutScreen about = (AboutScreen) device.screen();
        Seen seen = new Seen();
        onGameThread(() -> about.batch = seen);
        // Holding the logo draws the site banner at SITE_Y in its pressed width, and releasing on
        // the logo opens the site.
        device.press(MIDDLE, LOGO_Y); // holding the logo shows the site banner pressed
        assertEquals(Assets.bannerLeft.getRegionWidth() * .96f, seen.widths.get(SITE_Y), 0.01f);
        device.release(MIDDLE, LOGO_Y);
        opensSite();
    }

    @Test
    public void aboutReturnsToTheScreenItCameFrom() {
        device.tap(MIDDLE, ABOUT);
        device.waitFor(AboutScreen.class);
        device.tap(LEFT_BUTTON, FOOTER);
        device.waitFor(MainMenuScreen.class);
        device.back();
        device.waitFor(ExitConfirmScreen.class);
        // The exit-confirm screen's about banner opens the about screen, and BACK from there goes
        // back to exit-confirm, not to the main menu.
        device.tap(MIDDLE, ABOUT_BANNER_Y);
        device.waitFor(AboutScreen.class);
        device.back();
        device.waitFor(ExitConfirmScreen.class);
    }

    @Test
    public void helpReturnsToTheMainMenuByButtonAndKey() {
        device.tap(MIDDLE, HELP);
        device.waitFor(HelpScreen.class);
        device.tap(LEFT_BUTTON, FOOTER);
        device.waitFor(MainMenuScreen.class);
        device.tap(MIDDLE, HELP);
        device.waitFor(HelpScreen.class);
        device.back();
        device.waitFor(MainMenuScreen.class);
    }

    @Test
    public void exitConfirmYesSavesAndFinishes() {
        device.back();
        device.waitFor(ExitConfirmScreen.class);
        // The volume is changed just before YES so the check below shows what YES wrote.
        Settings.volume = 30;
        device.tap(YES_X, BUTTONS_Y);
        device.idle();
        assertTrue(device.activity.isFinishing());
        // Overwriting the volume with 50 means loadSettings must bring back 30 from storage for
        // the assert to pass.
        Settings.volume = 50;
        Settings.loadSettings();
        assertEquals(30, Settings.volume);
    }

    @Test
    public void exitConfirmNoAndBackReturnToTheMainMenu() {
        device.back();
        device.waitFor(ExitConfirmScreen.class);
        device.tap(NO_X, BUTTONS_Y);
        device.waitFor(MainMenuScreen.class);
        device.back();
        device.waitFor(ExitConfirmScreen.class);
        // BACK on the exit-confirm screen acts like NO.
        device.back();
        device.waitFor(MainMenuScreen.class);
    }
}
