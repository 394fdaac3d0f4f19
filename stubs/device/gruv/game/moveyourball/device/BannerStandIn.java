// Ad network stand-in (test class path only): the ad server can't be reached here, so the banner
// view (through BaseAdView, which AdView passes its calls to) loads no ad; it keeps whether it is
// paused or destroyed, so that the launcher's handling of it can be seen.
package gruv.game.moveyourball.device;

import com.google.android.gms.ads.AdRequest;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(className = "com.google.android.gms.ads.BaseAdView")
public class BannerStandIn extends ShadowViewGroup {
    public boolean paused = false;
    public boolean destroyed = false;

    @Implementation
    protected void loadAd(AdRequest request) {
    }

    @Implementation
    protected void pause() {
        paused = true;
    }

    @Implementation
    protected void resume() {
        paused = false;
    }

    @Implementation
    protected void destroy() {
        destroyed = true;
    }
}
