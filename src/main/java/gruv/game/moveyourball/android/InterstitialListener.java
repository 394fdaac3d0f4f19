/*
 * An ad listener that asks the launcher to load a new interstitial every time one is closed.
 */
package gruv.game.moveyourball.android;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener
{
	final AndroidLauncher launcher;

	InterstitialListener(AndroidLauncher launcher)
	{
		this.launcher=launcher;
	}

	// Requests the next interstitial ad
	@Override 
	public void onAdClosed()
	{
		launcher.loadInterstitial();
	}
}
