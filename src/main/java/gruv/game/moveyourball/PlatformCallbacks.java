package gruv.game.moveyourball;

/**
 * Hooks the host platform supplies. MoveYourBallGame.create calls onGameStart().
 */
public interface PlatformCallbacks 
{
	public void showBanner();
	
	public void hideBanner();
	
	public void onGameStart();
	
	public String getAppVersion();
	
	public void showInterstitial();
}
