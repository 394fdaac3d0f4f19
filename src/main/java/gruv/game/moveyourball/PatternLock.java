/*
 * Follows a player through a fixed seven-step touch pattern on a 3×3 grid laid over the screen.
 * setSize must be called before any touch, because it builds the cell centers and tolerances that
 * cellAt reads. press maps each touch to a cell and advances progressIndex when the touch hits the
 * next expected cell. While some progress exists, a touch that lands on a cell expected later in
 * the sequence resets everything, and any other miss is ignored.
 */
package gruv.game.moveyourball;

public class PatternLock
{
    private int[] sequence=null;
    private int[] progress=null;
    private int progressIndex;

    private int[][] cellCenterX;
    private int[][] cellCenterY;

    private int toleranceX;
    private int toleranceY;

    private int width=0;
    private int height=0;
    
    public PatternLock()
    {
        initSequence();
    }

    private void initSequence()
    {
        // These are cell indices in the form col+row*3, as cellAt returns them, and they must be
        // matched in this order.
        sequence=new int[7];
        sequence[0]=2;
        sequence[1]=5;
        sequence[2]=8;
        sequence[3]=4;
        sequence[4]=0;
        sequence[5]=3;
        sequence[6]=6;
        progress=new int[7];
    }

    /**
     * Returns -1 when the touch is outside every cell's box, and no sequence entry equals -1.
     */
    private int cellAt(int x,int y)
    {
        for(int row=0;row<3;row++)
            for(int col=0;col<3;col++)
            {
                if ((x>=cellCenterX[row][col]-toleranceX)&&(x<=cellCenterX[row][col]+toleranceX)&&
                    (y>=cellCenterY[row][col]-toleranceY)&&(y<=cellCenterY[row][col]+toleranceY))
                {
                    return col+row*3;
                }
            }

            return -1;
    }

    /**
     * For example, width 900 gives cellW 100, toleranceX 50 and x centers 150, 450 and 750. Here
     * row drives the x coordinate and col drives y.
     */
    private void computeCellCenters()
    {
        cellCenterX=new int[3][3];
        cellCenterY=new int[3][3];
        float cellH=(float)height / 9;
        float cellW=(float)width / 9;
        toleranceY=(int)((float)height / 18);
        toleranceX=(int)((float)width / 18);

        for(int row=0;row<3;row++)
            for(int col=0;col<3;col++)
            {
                cellCenterX[row][col]=(int)((row * 3 + 1.5F) * cellW);
                cellCenterY[row][col]=(int)((col * 3 + 1.5F) * cellH);
            }
    }
    
    public void reset()
    {
        for(int i=0;i<7;i++)
            progress[i]=0;
        progressIndex=0;
    }

    /**
     * Once progressIndex reaches 7, further touches change nothing.
     */
    public void press(int x,int y)
    {
        if (progressIndex < 7)
        {
            if (matches(x,y,progressIndex))
            {
                progress[progressIndex]=1;
                progressIndex++;
            }
            else
            {
                if (progressIndex>0)
                {
                    for(int i=progressIndex+1;i<7;i++)
                        if (matches(x,y,i))
                            reset();
                }
            }
        } 
    }

    public boolean matches(int x,int y,int index)
    {
        if ((index >= 7))
            return false;
        if (sequence[index] == cellAt(x,y))
            return true;
        return false;
    }

	public void setSize(int fullWidth, int fullHeight)
	{
		width=fullWidth;
		height=fullHeight;		
		computeCellCenters();
	}    
}
