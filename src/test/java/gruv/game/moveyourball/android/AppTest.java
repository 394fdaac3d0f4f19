package gruv.game.moveyourball.android;

import gruv.game.moveyourball.LevelSelectScreen;
import gruv.game.moveyourball.Settings;
import gruv.game.moveyourball.device.Device;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on the device stand-in with no saved settings, and waits for the main menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Device device;

    @Before
    public void launch() {
        Settings.clearAll();
        device = Device.launch();
        device.waitFor(LevelSelectScreen.class);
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
}
