/*
 * Plays rounds through the launched app, tapping the game field, the footer buttons and the pause
 * menu bands, then checking GameWorld and Settings statics after each input. Helpers start a
 * round, drop a bomb on the ball from the game thread, and step frames until a condition holds. A
 * level opens on the pause menu in phase 2. Play runs in phase 0, a bomb with no life left gives
 * phase 4 and a fall gives 5. Several tests check what is kept: high scores on restart or leaving,
 * the volume through loadSettings, each level's round on leaving and on activity pause, and a full
 * save and load.
 */
package gruv.game.moveyourball.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import gruv.game.moveyourball.BouncingBall;
import gruv.game.moveyourball.Difficulty;
import gruv.game.moveyourball.DifficultyScreen;
import gruv.game.moveyourball.GameScreen;
import gruv.game.moveyourball.GameWorld;
import gruv.game.moveyourball.MainMenuScreen;
import gruv.game.moveyourball.Settings;
import java.util.function.BooleanSupplier;
import org.junit.Test;

/** The game screen: play, its footer and pause menu, end pages and saved rounds. */
public class PlayTest extends AppTest {
    // footer buttons and pause menu bands of GameScreen
    static final float MENU_X = 79.92f, RESTART_X = 219.6f, SOUND_X = 500.4f, THEME_X = 640.08f;
    /**
     * The y of each pause-menu band, all tapped at MIDDLE.
     */
    static final float RESUME_Y = 896, NEW_GAME_Y = 704, DIFFICULTY_Y = 512, MAIN_MENU_Y = 320;
    /**
     * Near the top of the screen, where an ended round shows a strip that opens the site.
     */
    static final float STRIP_Y = 1230;
    // the volume slider's bar, above the sound button
    static final float BAR_BOTTOM = 118.9f, BAR_HEIGHT = 320;

    /**
     * The New game band only sets phase 0. The clock, updateTime, starts on the first tap in the
     * field.
     */
    private void startNewRound() {
        device.tap(MIDDLE, NEW_GAME_Y);
        assertEquals(0, GameWorld.phase);
        device.tap(200, 600);
        assertTrue(GameWorld.updateTime > 0);
    }

    /**
     * Steps up to 2000 frames and stops as soon as the condition holds. The final assert fails if
     * it never did.
     */
    private void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) device.frames(1);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The bomb goes 20 units above the ball's centre, so at 72 by 72 it overlaps the ball on the
     * next update.
     */
    private void bombOnTheBall() {
        onGameThread(() -> {
            BouncingBall ball = GameWorld.playfield.ball;
            GameWorld.playfield.obstacles[0][0].placeSized(1, ball.position.x, ball.position.y + 20, 72, 72);
        });
    }

    @Test
    public void tapsStartTheRoundBounceTheBallAndTheFieldScrollsInNewRows() {
        openLevel(0);
        device.tap(MIDDLE, NEW_GAME_Y);
        // updateTime stays -1 until the field is tapped.
        assertEquals(-1f, GameWorld.updateTime, 0);
        device.tap(200, 600);
        assertTrue(GameWorld.updateTime > 0);
        // A tap left of the centre sends the ball left, and one at 520 sends it right.
        assertTrue(GameWorld.playfield.ball.velocity.x < 0);
        device.tap(520, 600);
        assertTrue(GameWorld.playfield.ball.velocity.x > 0);
        // Alternating taps either side of the centre keep the ball in play, for up to 400 taps,
        // until the scroll adds the first row.
        for (int i = 0; i < 400 && GameWorld.addedLines == 0; i++) device.tap(i % 2 == 0 ? 300 : 420, 600);
        assertTrue(GameWorld.curY > 0);
        assertEquals(1, GameWorld.addedLines);
        assertEquals(0, GameWorld.phase);

        onGameThread(() -> {
            BouncingBall ball = GameWorld.playfield.ball;
            GameWorld.playfield.obstacles[0][0].placeSized(2, ball.position.x, ball.position.y, 72, 72);
        });
        assertEquals(1, GameWorld.score);
        device.tap(RESTART_X, FOOTER);
        // The restart button records the score of 1 from the bonus.
        assertEquals(1, Settings.highscores[0]); // the best score drawScores shows
    }

    @Test
    public void pauseMenuBandsResumeRestartAndLeave() {
        openLevel(0);
        startNewRound();
        onGameThread(() -> GameWorld.score = 3);
        device.tap(MENU_X, FOOTER);
        // The left footer button opens the pause menu, and Resume keeps the score.
        assertEquals(2, GameWorld.phase);
        device.tap(MIDDLE, RESUME_Y);
        assertEquals(0, GameWorld.phase);
        assertEquals(3, GameWorld.score);
        device.tap(MENU_X, FOOTER);
        device.tap(MIDDLE, NEW_GAME_Y);
        assertEquals(0, GameWorld.phase);
        assertEquals(0, GameWorld.score);
        // New game resets the score and records 3 as the high score.
        assertEquals(3, Settings.highscores[0]);
        device.tap(MENU_X, FOOTER);
        device.tap(MIDDLE, DIFFICULTY_Y);
        device.waitFor(DifficultyScreen.class);
        device.tap(MIDDLE, LEVEL_Y[0]);
        device.waitFor(GameScreen.class);
        // openLevel shows a level opens on the pause menu, so this tap lands on the Main menu
        // band.
        device.tap(MIDDLE, MAIN_MENU_Y);
        device.waitFor(MainMenuScreen.class);
    }

    @Test
    public void backInTheGameOpensTheDifficultyScreen() {
        openLevel(0);
        device.back();
        device.waitFor(DifficultyScreen.class);
    }

    @Test
    public void volumeSliderSetsAppliesAndSavesTheVolume() {
        openLevel(0);
        device.tap(MIDDLE, NEW_GAME_Y);
        device.tap(SOUND_X, FOOTER);
        // Volume 50 puts the knob at the middle of the bar, and a drag to a quarter of the height
        // sets 25.
        device.press(SOUND_X, BAR_BOTTOM + BAR_HEIGHT / 2); // the knob, at volume 50
        device.drag(SOUND_X, BAR_BOTTOM + BAR_HEIGHT / 4);
        assertEquals(25, Settings.volume);
        device.release(SOUND_X, BAR_BOTTOM + BAR_HEIGHT / 4);
        // Releasing applies 25 as a level of 0.25 with sound on.
        assertEquals(0.25f, Settings.volumeLevel, 0.001f);
        assertTrue(Settings.soundEnabled);

        device.tap(SOUND_X, FOOTER);
        device.press(SOUND_X, BAR_BOTTOM + BAR_HEIGHT / 4);
        device.drag(SOUND_X, 0);
        device.release(SOUND_X, 0);
        assertEquals(0, Settings.volume);
        assertFalse(Settings.soundEnabled);
        Settings.volume = 50;
        Settings.loadSettings();
        // After overwriting the volume with 50, loadSettings brings back 0 with sound off, so the
        // release had stored it.
        assertEquals(0, Settings.volume);
        assertFalse(Settings.soundEnabled);
    }

    @Test
    public void restartButtonStartsANewRoundAndRecordsTheScore() {
        openLevel(0);
        startNewRound();
        onGameThread(() -> GameWorld.score = 5);
        device.tap(RESTART_X, FOOTER);
        assertEquals(0, GameWorld.score);
        // updateTime back at -1 means the new round waits for a tap in the field.
        assertEquals(-1f, GameWorld.updateTime, 0);
        assertEquals(5, Settings.highscores[0]);
    }

    @Test
    public void themeButtonFlipsDayAndNight() {
        openLevel(0);
        device.tap(MIDDLE, NEW_GAME_Y);
        boolean before = Settings.dayMode;
        device.tap(THEME_X, FOOTER);
        assertEquals(!before, Settings.dayMode);
        device.tap(THEME_X, FOOTER);
        assertEquals(before, Settings.dayMode);
    }

    @Test
    public void aBombWithNoLifeLeftEndsTheRoundAndATapStartsANewOneWithAnInterstitial() {
        openLevel(0);
        startNewRound();
        onGameThread(() -> GameWorld.score = 2);
        bombOnTheBall();
        waitUntil(() -> GameWorld.phase == 4);
        assertEquals(2, Settings.highscores[0]);
        // With the counter at 0 the next request is one that shows an ad, as the launcher test
        // shows for the first request.
        AndroidLauncher.interstitialCounter = 0;
        int shows = interstitial().shows;
        device.tap(MIDDLE, 600);
        // A tap on the ended page starts a new round with score 0, and the ad shows once idle runs
        // the UI work.
        assertEquals(0, GameWorld.phase);
        assertEquals(0, GameWorld.score);
        device.idle();
        assertEquals(shows + 1, interstitial().shows);
    }

    @Test
    public void fallingOffCostsALifeAndBouncesTheBallBackThenEndsTheRoundOnTheWallPage() {
        openLevel(1); // one life
        startNewRound();
        // Level 1 starts with one life and nothing keeps the ball up, so it falls. The first fall
        // costs the life and the ball bounces back with the round still running.
        waitUntil(() -> GameWorld.lives == 0);
        assertEquals(0, GameWorld.phase);
        assertFalse(GameWorld.playfield.ball.isFallen());
        waitUntil(() -> GameWorld.phase == 5);
    }

    @Test
    public void theStripOfAnEndedRoundHidesTheBannerAndOpensTheSite() {
        openLevel(1); // one life: the first bomb only costs it
        startNewRound();
        bombOnTheBall();
        assertEquals(0, GameWorld.lives);
        assertEquals(0, GameWorld.phase);
        device.idle();
        assertEquals(View.VISIBLE, device.activity.bannerView.getVisibility());
        bombOnTheBall();
        waitUntil(() -> GameWorld.phase == 4);
        // With bonusPending set, the banner is hidden once the UI work runs.
        onGameThread(() -> GameWorld.bonusPending = true);
        device.idle();
        assertEquals(View.GONE, device.activity.bannerView.getVisibility());
        device.tap(MIDDLE, STRIP_Y);
        opensSite();
        // Tapping the strip opens the site and leaves the round ended.
        assertEquals(4, GameWorld.phase);
    }

    @Test
    public void eachLevelKeepsItsOwnRoundAcrossLeavingAndPausing() {
        openLevel(1);
        startNewRound();
        onGameThread(() -> { GameWorld.score = 6; GameWorld.lives = 5; });
        device.back();
        device.waitFor(DifficultyScreen.class);
        device.tap(MIDDLE, LEVEL_Y[2]);
        device.waitFor(GameScreen.class);
        assertEquals(0, GameWorld.score);
        // Level 2 has no saved round, so it opens fresh with 0 points and 2 lives.
        assertEquals(2, GameWorld.lives);
        device.back();
        device.waitFor(DifficultyScreen.class);
        device.tap(MIDDLE, LEVEL_Y[1]);
        device.waitFor(GameScreen.class);
        assertEquals(6, GameWorld.score);
        assertEquals(5, GameWorld.lives);
        // Level 1's round comes back with its counters and opens on the pause menu.
        assertEquals(2, GameWorld.phase);

        device.tap(MIDDLE, RESUME_Y);
        onGameThread(() -> GameWorld.score = 9);
        device.controller.pause();
        device.frames(2); // libGDX lets onPause return before the game thread has saved
        // The statics are cleared by hand, so the values checked after resume can only come from
        // what was saved on pause.
        GameWorld.score = 0;
        GameWorld.phase = 0;
        device.controller.resume();
        device.frames(2);
        assertEquals(9, GameWorld.score);
        assertEquals(2, GameWorld.phase);
        assertEquals(1, Difficulty.selectedLevel);
    }

    @Test
    public void aSavedRoundBringsBackTheFieldTheBallAndTheCounters() {
        GameScreen screen = openLevel(0);
        // The first eight slots hold what came back for level 0. The last slot holds curY after
        // loading with level 1 selected.
        float[] restored = new float[9];
        onGameThread(() -> {
            // Blocks are saved at size 1 by 1, yet they come back at their type's size.
            GameWorld.playfield.obstacles[2][3].placeSized(1, 100, 900, 1, 1);
            GameWorld.playfield.obstacles[4][5].placeSized(3, 600, 1200, 1, 1);
            GameWorld.playfield.ball.setPosition(300, 500);
            GameWorld.curY = 123;
            GameWorld.addedLines = 7;
            Settings.saveGame(screen.model, screen.camera);
            GameWorld.reset();
            Settings.loadGame(screen.model, screen.camera);
            restored[0] = GameWorld.playfield.obstacles[2][3].type;
            restored[1] = GameWorld.playfield.obstacles[2][3].bounds.width;
            restored[2] = GameWorld.playfield.obstacles[4][5].type;
            restored[3] = GameWorld.playfield.obstacles[4][5].bounds.width;
            restored[4] = GameWorld.playfield.obstacles[4][5].position.y;
            restored[5] = GameWorld.playfield.ball.position.x;
            restored[6] = GameWorld.curY;
            restored[7] = GameWorld.addedLines;
            // Level 1 has no saved round, so after a reset its curY stays 0. Saved rounds are kept
            // per level.
            Difficulty.selectedLevel = 1;
            GameWorld.reset();
            Settings.loadGame(screen.model, screen.camera);
            restored[8] = GameWorld.curY;
            Difficulty.selectedLevel = 0;
        });
        // a bomb takes the bomb's size, a bonus the bonus's: 90 * 0.8 and 73 * 1.2
        assertArrayEquals(new float[] {1, 72, 3, 87.6f, 1200, 300, 123, 7, 0}, restored, 0.01f);
    }
}
