/*
 * Events that GameWorld reports: points, crashes, lost lives, launches and round ends.
 */
package gruv.game.moveyourball;

public interface GameListener
{
	public void onScore();
	public void onRoundEnd();
	public void onCrash();
	public void onLifeLost();
	public void onLaunch();
}
