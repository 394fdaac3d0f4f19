/*
 * Adapts the launcher to the game's PlatformCallbacks: calls for banners, the app version and
 * interstitials go to the launcher, and onGameStart does nothing.
 */
package gruv.game.moveyourball.android;

import gruv.game.moveyourball.PlatformCallbacks;

class LauncherBridge implements PlatformCallbacks
{
final AndroidLauncher launcher;

LauncherBridge(AndroidLauncher launcher)
{
this.launcher=launcher;
}

@Override
public void showBanner()
{
launcher.showBanner();
}

@Override
public void hideBanner()
{
launcher.hideBanner();
}

@Override
public void onGameStart()
{}

@Override
public String getAppVersion()
{
return launcher.getAppVersion();
}

@Override
public void showInterstitial()
{
launcher.requestInterstitialAd();
}
}
