package gruv.game.moveyourball;

public class Block extends Ball 
{
	public int type = 0;


	public Block(float x, float y, float width, float height)
	{
		super(x, y, width, height);
		type = 0;
	}

	/**
	 * Position, bounds and hit circle move together so collisions match the drawn spot.
	 */
	public void scroll(float amount) 
	{
		position.y += amount;
		bounds.y += amount;
		hitCircle.y += amount;
	}

	public void place(int type, float x, float y)
	{
		this.setPosition(x, y);
		this.type = type;
	}

	public void placeSized(int type, float x, float y, float width, float height)
	{
		// Only bounds are resized; position and type come from place.
		bounds.setWidth(width);
		bounds.setHeight(height);
		place(type, x, y);
	}

}
