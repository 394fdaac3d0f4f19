/*
 * Checks the Android launcher that hosts the game: the banner sits beside the game view, banner
 * visibility changes sent from the game thread, how often interstitials are shown, and the banner
 * following the activity's lifecycle. Calls are made through MoveYourBallGame.platform on the game
 * thread, as the game itself would make them. device.idle then lets work posted to the UI thread
 * run before views or counters are read.
 */
package gruv.game.moveyourball.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import gruv.game.moveyourball.MoveYourBallGame;
import gruv.game.moveyourball.device.BannerStandIn;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

public class LauncherTest extends AppTest {
    @Test
    public void launchReachesTheMainMenuWithTheBannerAndALoadedInterstitial() {
        View gameView = ((com.badlogic.gdx.backends.android.AndroidGraphics) device.activity.getGraphics()).getView();
        // The banner and the game view share one parent layout.
        assertSame(gameView.getParent(), device.activity.bannerView.getParent());
        assertEquals("banner-unit-id", device.activity.bannerView.getAdUnitId());
        assertTrue(device.activity.interstitialAd.isLoaded());
    }

    @Test
    public void bannerIsShownAndHiddenOnTheUiThread() {
        onGameThread(() -> MoveYourBallGame.platform.hideBanner());
        // Right after hideBanner the banner is still visible. It only disappears once idle runs
        // the UI-thread work.
        assertEquals(View.VISIBLE, device.activity.bannerView.getVisibility());
        device.idle();
        assertEquals(View.GONE, device.activity.bannerView.getVisibility());
        onGameThread(() -> MoveYourBallGame.platform.showBanner());
        device.idle();
        assertEquals(View.VISIBLE, device.activity.bannerView.getVisibility());
    }

    @Test
    public void everyFifthInterstitialRequestShowsOneAndAClosedOneLoadsTheNext() {
        // The counter is static and lives across launches, so it is reset before counting.
        AndroidLauncher.interstitialCounter = 0;
        int[] showsAfter = new int[6];
        for (int i = 0; i < 6; i++) {
            onGameThread(() -> MoveYourBallGame.platform.showInterstitial());
            device.idle();
            showsAfter[i] = interstitial().shows;
            assertTrue(device.activity.interstitialAd.isLoaded());
        }
        // Of six requests, the first and the sixth show an ad. An ad is loaded again after every
        // request.
        assertEquals("[1, 1, 1, 1, 1, 2]", java.util.Arrays.toString(showsAfter));
    }

    @Test
    public void bannerIsPausedResumedAndDestroyedWithTheActivity() {
        BannerStandIn banner = Shadow.extract(device.activity.bannerView);
        device.controller.pause();
        assertTrue(banner.paused);
        device.controller.resume();
        assertFalse(banner.paused);
        device.destroy();
        assertTrue(banner.destroyed);
        // device is already destroyed, so clearing it keeps close from destroying it a second
        // time.
        device = null;
    }
}
