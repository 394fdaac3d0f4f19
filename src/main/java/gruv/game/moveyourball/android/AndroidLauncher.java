/*
 * Android activity for the libGDX game. It places the game view and an AdMob smart banner,
 * anchored top-right, inside one RelativeLayout, and it prepares an interstitial ad. The game
 * reaches it only through LauncherBridge. Banner and interstitial requests are wrapped in
 * Runnables and posted with runOnUiThread, because Android views may only be changed on the UI
 * thread. The banner also follows the activity's pause, resume and destroy calls.
 */
package gruv.game.moveyourball.android;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import gruv.game.moveyourball.MoveYourBallGame;
import gruv.game.moveyourball.PlatformCallbacks;

public class AndroidLauncher extends AndroidApplication
{
	public AdView bannerView=null;
	private AdRequest adRequest=null;
	InterstitialAd interstitialAd=null;
	/**
	 * Static and shared by all launchers. AdShowTask increments it on each interstitial request
	 * and acts only when it is a multiple of 5, so the first request and every fifth one after it
	 * try to show an ad.
	 */
	static int interstitialCounter=0;
	private PlatformCallbacks gameCallbacks=null;

	final String getAppVersion()
	{
		String versionName;
		try
		{
			// If the package lookup fails, the method returns "no info" and does not throw.
			versionName=getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(),0).versionName;
		} catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			versionName="no info";
		}
		return versionName;
	}

	private void setupBanner()
	{
		String adPublisherId=getContext().getString(R.string.admob_publisher_id);
		bannerView=new AdView(this);
		bannerView.setAdUnitId(adPublisherId);
		bannerView.setAdSize(AdSize.SMART_BANNER);
		bannerView.setBackgroundColor(Color.TRANSPARENT);

		// The request is created once and reused whenever setupBanner runs.
		if (adRequest == null) 
			adRequest=new AdRequest.Builder().build();
		bannerView.loadAd(adRequest);			
	}

	/**
	 * Starts a load only when no ad is ready, and drops any exception it hits. It runs at setup
	 * and again each time an ad is closed.
	 */
	final void loadInterstitial()
	{
		if (interstitialAd != null)
			try
			{
				AdRequest adRequest=new AdRequest.Builder().build();
				if (!interstitialAd.isLoaded()) 
					interstitialAd.loadAd(adRequest);
			}
			catch(Exception ex)
			{
			}
	}

	private void setupInterstitial()
	{
		interstitialAd=new InterstitialAd(this);
    	interstitialAd.setAdUnitId(getContext().getString(R.string.admob_interstitial_publisher_id));
		loadInterstitial();
	
		interstitialAd.setAdListener(new InterstitialListener(this));
	}

	public void requestInterstitialAd()
	{
		try
		{
			runOnUiThread(new AdShowTask(this));
		}
		catch(Exception ex)
		{}
	}

	public void showBanner()
	{
		runOnUiThread(new ShowBannerTask(this));
	}

	public void hideBanner()
	{
		runOnUiThread(new HideBannerTask(this));
	}

	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config=new AndroidApplicationConfiguration();
		config.useAccelerometer=true;
		config.useCompass=false;
		config.useWakelock=true;
		
		RelativeLayout layout=new RelativeLayout(this);
		// Window features must be requested before setContentView is called further down.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		gameCallbacks=new LauncherBridge(this);

		// setupBanner must run before the banner is added. The game view goes in first, so the
		// banner added after it draws on top.
		View gameView=initializeForView(new MoveYourBallGame(gameCallbacks),config);
		setupBanner();
		layout.addView(gameView);

		RelativeLayout.LayoutParams adParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		layout.addView(bannerView,adParams);
		this.setContentView(layout);

        setupInterstitial();
	}

	@Override
	public void onDestroy()
	{
		if (bannerView != null)
			bannerView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// The banner is paused before the activity is and resumed only after super.onResume.
		if (bannerView != null)
			bannerView.pause();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (bannerView != null)
			bannerView.resume();
	}	
}
