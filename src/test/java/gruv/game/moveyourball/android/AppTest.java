package gruv.game.moveyourball.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import gruv.game.moveyourball.DifficultyScreen;
import gruv.game.moveyourball.GameScreen;
import gruv.game.moveyourball.GameWorld;
import gruv.game.moveyourball.MainMenuScreen;
import gruv.game.moveyourball.Settings;
import gruv.game.moveyourball.device.Device;
import gruv.game.moveyourball.device.InterstitialStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Starts the app on the device stand-in with no saved settings, and waits for the main menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    // Where the main menu and the difficulty screen draw their buttons, in the 720x1280 world.
    protected static final float MIDDLE = 360, PLAY = 972.8f, FOOTER = 70.4f;
    protected static final float[] LEVEL_Y = {1024, 793.6f, 563.2f, 332.8f};

    protected Device device;

    @Before
    public void launch() {
        Settings.clearAll();
        device = Device.launch();
        device.waitFor(MainMenuScreen.class);
    }

    @After
    public void close() {
        if (device != null) device.destroy();
    }

    /** Runs on the game's thread between two frames, as the game's own code would. */
    protected void onGameThread(Runnable action) {
        device.activity.postRunnable(action);
        device.frames(2);
    }

    /** The interstitial as the ad network stand-in sees it. */
    protected InterstitialStandIn interstitial() {
        return Shadow.extract(device.activity.interstitialAd);
    }

    /** From the main menu, opens the game at a level. */
    protected GameScreen openLevel(int level) {
        device.tap(MIDDLE, PLAY);
        device.waitFor(DifficultyScreen.class);
        device.tap(MIDDLE, LEVEL_Y[level]);
        GameScreen screen = device.waitFor(GameScreen.class);
        assertEquals(2, GameWorld.phase); // a round opens on the pause menu
        return screen;
    }

    /** The game asked the system to show the studio's site. */
    protected void opensSite() {
        Intent intent = shadowOf(device.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://studio.example/", intent.getDataString());
    }
}
