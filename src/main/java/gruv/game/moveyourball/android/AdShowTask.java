package gruv.game.moveyourball.android;

import com.google.android.gms.ads.AdRequest;

class AdShowTask implements Runnable 
{
	final AndroidLauncher launcher;

AdShowTask(AndroidLauncher launcher) 
{
this.launcher=launcher;
}

@Override
public void run()
{
// Acts on calls 0, 5, 10 and so on; the counter rises on every call, so the first call acts.
if (AndroidLauncher.interstitialCounter%5==0)
if (launcher.interstitialAd!=null)
{
// When no ad is loaded, a new load is requested instead of a show.
if (launcher.interstitialAd.isLoaded())
    launcher.interstitialAd.show();
else
{
AdRequest adRequest=new AdRequest.Builder().build();
launcher.interstitialAd.loadAd(adRequest);
}
}
++AndroidLauncher.interstitialCounter;
}
}
