package gruv.game.moveyourball.android;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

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
// When a() is false, a new load is requested instead of a show.
if (launcher.interstitialAd.a())
    launcher.interstitialAd.b();
else
{
b_2 adRequest=new d_2().a();
launcher.interstitialAd.a(adRequest);
}
}
++AndroidLauncher.interstitialCounter;
}
}
