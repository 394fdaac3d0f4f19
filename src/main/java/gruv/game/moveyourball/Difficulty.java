/*
 * Holds the selected difficulty index and a speed factor per level.
 */
package gruv.game.moveyourball;

public class Difficulty 
{
   public static int selectedLevel = 0;
   public static final float speedMultipliers[] = {1,	1.5f, 2, 3};
   
   public static void reset() 
   {
      selectedLevel = 0;
   }
}
