// Ad network stand-in (test class path only): the ad server can't be reached here, so a load
// request makes the interstitial loaded at once; a show counts the show and closes it through its
// listener, as a user closing it would.
package gruv.game.moveyourball.device;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InterstitialAd.class)
public class InterstitialStandIn {
    public int shows = 0;
    private boolean loaded = false;
    private AdListener listener = null;

    @Implementation
    protected void loadAd(AdRequest request) {
        loaded = true;
    }

    @Implementation
    protected boolean isLoaded() {
        return loaded;
    }

    @Implementation
    protected void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void show() {
        if (!loaded)
            return;
        shows++;
        loaded = false;
        if (listener != null)
            listener.onAdClosed();
    }
}
