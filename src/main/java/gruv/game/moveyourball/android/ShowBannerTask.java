/*
 * A Runnable posted to the UI thread that makes the banner visible again.
 */
package gruv.game.moveyourball.android;

import android.view.View;

class ShowBannerTask implements Runnable
{
	final AndroidLauncher launcher;

ShowBannerTask(AndroidLauncher launcher)
{
this.launcher=launcher;
}

@Override
public void run()
{
launcher.bannerView.setVisibility(View.VISIBLE);
}
}
