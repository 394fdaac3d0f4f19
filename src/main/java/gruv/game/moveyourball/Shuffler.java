/*
 * Shuffles an int array in place with a Fisher–Yates pass, using a single Random shared by all
 * callers.
 */
package gruv.game.moveyourball;

import java.util.Random;

public class Shuffler
{	
	private static Random random=new Random();	
	
	public static void shuffle(int[] indices)
	{
		int i=indices.length;
		int rnd=0;
		int tmp=0;
		while(i>1)
		{
			i=i-1;
			rnd=random.nextInt(i+1);
			tmp=indices[rnd];
			indices[rnd]=indices[i];
			indices[i]=tmp;
		}
	}
}
