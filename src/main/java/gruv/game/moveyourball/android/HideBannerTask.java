/*
 * A Runnable posted to the UI thread that hides the banner with GONE.
 */
package gruv.game.moveyourball.android;

import android.view.View;

class HideBannerTask implements Runnable
{
final AndroidLauncher launcher;

HideBannerTask(AndroidLauncher launcher)
{
this.launcher=launcher;
}

@Override
public void run()
{
launcher.bannerView.setVisibility(View.GONE);
}
}
