package gruv.game.moveyourball;

/**
 * Hooks the host platform supplies. Game2.create calls start().
 */
public interface PlatformCallbacks 
{
	public void onResume();
	
	public void onPause();
	
	public void start();
	
	public String getName();
	
	public void onDestroy();
}
