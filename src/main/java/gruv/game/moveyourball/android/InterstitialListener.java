package gruv.game.moveyourball.android;

import com.google.android.gms.ads.a_2;

/**
 * Lets the ad callback reach loadInterstitial on the launcher.
 */
class InterstitialListener extends a_2
{
	final AndroidLauncher launcher;

	InterstitialListener(AndroidLauncher launcher)
	{
		this.launcher=launcher;
	}

	// Requests the next interstitial ad
	@Override 
	public void c()
	{
		launcher.loadInterstitial();
	}
}
