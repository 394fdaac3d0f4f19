// Device stand-in (test class path only): the start command. It launches the real AndroidLauncher on
// the stand-in phone, with the app's log on the console, and stops once the main menu is up.
package gruv.game.moveyourball.device;

import gruv.game.moveyourball.MainMenuScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Device device = Device.launch();
        try {
            device.waitFor(MainMenuScreen.class);
        } finally {
            device.destroy();
        }
    }
}
