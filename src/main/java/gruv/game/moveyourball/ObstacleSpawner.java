/*
 * Keeps a ring of five obstacle rows, each with up to six Block slots, and fills them ahead of the
 * ball. resetRows must run first because it creates every Block; spawnRow then rewrites the row at
 * nextRow with a shuffled mix of bombs, bonuses and gaps and moves nextRow on modulo 5.
 * GameWorld.addedLines sets how wide and dense each new row is, and x positions come from the
 * rowOffsets table.
 */
package gruv.game.moveyourball;

public class ObstacleSpawner
{
    public BouncingBall ball=null;
    public Block[][] obstacles=null;
    public float rowWidth=0f;
    public float[][] rowOffsets=null;
    public int nextRow=0;
    /**
     * Shared by all spawners and zero until assigned; pattern value 1 (a bomb) uses the bomb size,
     * 2 and 3 (the bonuses) the bonus size.
     */
    public static float bombWidth=0f;
    public static float bonusWidth=0f;
    public static float bombHeight=0f;
    public static float bonusHeight=0f;

    public ObstacleSpawner(float width)
    {
        obstacles=new Block[5][6];
        rowWidth=width;
        rowOffsets=new float[5][6];
        for(int i=0;i<5;i++)
        {
            // Layout i has 2+i slots spread evenly over 720 units, each x at the middle of its
            // slot: i=0 gives 180 and 540, and i=4 gives 60, 180 … 660.
            float dx=720F / (2F + i);
            float offset=dx * 0.5F;
            for(int j=0;j<2F + i;j++)
                rowOffsets[i][j]=j * dx + offset;
        }
    }

    private int[] buildRowPattern(int type)
    {
        // The length is type+2, which matches the slot count of rowOffsets[type]. solidCount is at
        // most length-1, so at least one bonus slot always remains. Example: length 4, solidCount
        // 2 and freeSpace 2 give 1,1,2,0 before shuffling.
        int pattern[]=new int[type + 2];
        int solidCount;
        if (GameWorld.addedLines > 20)
            solidCount=pattern.length - 1;
        else
            solidCount=GameWorld.random.nextInt(pattern.length - 1) + 1;
        int freeSpace;
        if ((solidCount + 1 < pattern.length) && (GameWorld.random.nextInt(3) == 0))
            freeSpace=2;
        else
            freeSpace=1;
        for(int i=0;i<solidCount;i++)
            pattern[i]=1;

        for(int i=solidCount;i<solidCount + freeSpace;i++)
            if (GameWorld.random.nextInt(5) == 0)
                pattern[i]=3;
            else
                pattern[i]=2;

        for(int i=solidCount + freeSpace;i<pattern.length;i++)
            pattern[i]=0;

        Shuffler.shuffle(pattern);
        return pattern;
    }

    /**
     * Returns 0 while addedLines is 2 or less, and the ceiling rises from there to 4. For example,
     * addedLines 12 gives 0–3, which means rows of 2 to 5 slots.
     */
    private int pickRowCount()
    {
        if (GameWorld.addedLines > 15)
            return GameWorld.random.nextInt(5);
        if (GameWorld.addedLines > 10)
            return GameWorld.random.nextInt(4);
        if (GameWorld.addedLines > 5)
            return GameWorld.random.nextInt(3);
        if (GameWorld.addedLines > 2)
            return GameWorld.random.nextInt(2);
        return 0;
    }

    public void spawnRow()
    {
        // Rows sit 384 units apart, placed five rows beyond those already added and measured
        // against the scroll position. With addedLines 3 and curY 0 this gives 3072.
        float nextRowY=((GameWorld.addedLines + 5) * 384F) - GameWorld.curY;
        int rowIndex=pickRowCount();
        int rowPattern[]=buildRowPattern(rowIndex);
        for(int i=0;i<rowPattern.length;i++)
            if (rowPattern[i] == 0)
                obstacles[nextRow][i].type=0;
            else
            if (rowPattern[i] == 1)
                obstacles[nextRow][i].placeSized(rowPattern[i],rowOffsets[rowIndex][i],nextRowY,bombWidth,bombHeight);
            else
                obstacles[nextRow][i].placeSized(rowPattern[i],rowOffsets[rowIndex][i],nextRowY,bonusWidth,bonusHeight);

        // Slots past the pattern length are set to type 0, so that objects left from a wider row
        // in this ring slot are not kept.
        for(int i=rowPattern.length;i<6;i++)
            obstacles[nextRow][i].type=0;

        nextRow++;
        if (nextRow >= 5)
            nextRow=0;
    }

    public void setupBall(float startY)
    {
        ball=new BouncingBall(360F, startY, Assets.ballRegion.getRegionWidth(), Assets.ballRegion.getRegionHeight());
    }

    public void resetRows(float startY)
    {
        for(int i=0;i<5;i++)
            for(int j=0;j<6;j++)
                obstacles[i][j]=new Block(0F, 0F, 0F, 0F);

        // Only rows 3 and 4 get an object, at y 1152 and 1536, in slot 0 at x 180 or 540, with an
        // even chance of bomb or bonus.
        for(int j=3;j<5;j++)
        {
            int pickXIndex=GameWorld.random.nextInt(2);
            float nextRowY=j * 384F;
            if (GameWorld.random.nextBoolean())
                obstacles[j][0].placeSized(1,rowOffsets[0][pickXIndex],nextRowY,bombWidth,bombHeight);
            else
                obstacles[j][0].placeSized(2,rowOffsets[0][pickXIndex],nextRowY,bonusWidth,bonusHeight);
        }

        nextRow=0;
    }
}
