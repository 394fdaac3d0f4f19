/*
 * SpriteBatch that draws regions and sprites centred on a point and draws whole numbers as rows of
 * digit labels, stretching heights by Assets.aspectRatio. drawSprite builds its quad in
 * transformVertices and hands the 20 floats straight to draw. The number methods split the value
 * into the digits array and draw one label per digit, centred on x. Both buffers are static, so
 * all instances share them and each call overwrites the previous contents.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class DigitBatch extends SpriteBatch 			
{
    /**
     * Ten slots are enough for every digit of any positive int.
     */
    private static int[] digits = new int[10];										
    /**
     * Holds one quad: four vertices of five floats each, namely x, y, packed color, u and v.
     */
    private static float[] vertices = new float[20];

    private float[] transformVertices( Sprite sprite, float x, float y, float scaleX, float scaleY, float rotation )
    {
		// The copy keeps the sprite's texture coordinates at indices 3-4, 8-9, 13-14 and 18-19;
		// only positions and color are rewritten below.
		System.arraycopy( sprite.getVertices(), 0, vertices, 0, 20 );

		float localX = -sprite.getOriginX( );
		float localY = -sprite.getOriginY( );
		float localX2 = localX + sprite.getWidth( );
		float localY2 = localY + sprite.getHeight( );
		
		float worldOriginX = x - localX;
		float worldOriginY = y - localY;
		
		if( scaleX != 1 || scaleY != 1 )
		{
			localX *= scaleX;
			localY *= scaleY;
			localX2 *= scaleX;
			localY2 *= scaleY;
		}
		
		float color = getPackedColor();
		if( rotation != 0 )
		{
			float cos = MathUtils.cosDeg( rotation );
			float sin = MathUtils.sinDeg( rotation );
			
			float localXCos = localX * cos;
			float localXSin = localX * sin;
			float localYCos = localY * cos;
			float localYSin = localY * sin;
			float localX2Cos = localX2 * cos;
			float localX2Sin = localX2 * sin;
			float localY2Cos = localY2 * cos;
			float localY2Sin = localY2 * sin;
			
			float x1 = localXCos - localYSin + worldOriginX;
			// Vertical offsets are multiplied by aspectRatio after rotating, so rotated and
			// unrotated quads get the same vertical stretch.
			float y1 = (localXSin + localYCos)*Assets.aspectRatio + worldOriginY;
			vertices[  0  ] = x1;
			vertices[  1  ] = y1;
			vertices[  2  ] = color;
			
			float x2 = localXCos - localY2Sin + worldOriginX;
			float y2 = (localXSin + localY2Cos)*Assets.aspectRatio + worldOriginY;
			vertices[  5  ] = x2;
			vertices[  6  ] = y2;
			vertices[  7  ] = color;

			float x3 = localX2Cos - localY2Sin + worldOriginX;
			float y3 = (localX2Sin + localY2Cos)*Assets.aspectRatio + worldOriginY;
			vertices[  10 ] = x3;
			vertices[  11 ] = y3;
			vertices[  12 ] = color;
			
			// The fourth corner completes the parallelogram from the other three instead of being
			// rotated itself.
			vertices[  15 ] = x1 + ( x3 - x2 );
			vertices[  16 ] = y3 - ( y2 - y1 );
			vertices[  17 ] = color;
			
		}
		else
		{
			float x1 = localX + worldOriginX;
			float y1 = localY*Assets.aspectRatio + worldOriginY;
			float x2 = localX2 + worldOriginX;
			float y2 = localY2*Assets.aspectRatio + worldOriginY;
			
			vertices[  0  ] = x1;
			vertices[  1  ] = y1;
			vertices[  2  ] = color;
			
			vertices[  5  ] = x1;
			vertices[  6  ] = y2;
			vertices[  7  ] = color;
			
			vertices[  10 ] = x2;
			vertices[  11 ] = y2;
			vertices[  12 ] = color;
			
			vertices[  15 ] = x2;
			vertices[  16 ] = y1;
			vertices[  17 ] = color;
		}
		return vertices;
    }

    public void drawNumberScaled(float x, float y, float w, float h, int num) 
    {		
		// split into digits, least significant first
		int length = 0;
		// For example, 407 counts three digits and stores 7, 0, 4 in slots 0-2, with later slots
		// set to 0. Zero counts no digits and is raised to one so that "0" is drawn.
		for (int i = 0; i < 10; i++) 
		{
			if (num > 0)
				length++;
			digits[i] = num % 10;
			num /= 10;
		}
		if (length == 0)
			length = 1;
	
		// The spacing for every digit comes from the units digit's label width multiplied by h.
		float width = Assets.digitLabels[digits[0]].getWidth();
		width *= h;
		float stepX = width;
		// Centres the row on x; for example, three digits with step 40 are drawn at x-40, x and
		// x+40.
		float startX = x - (length - 1) * stepX * 0.5f;		
		float startY = y;
		
		for (int i=0;i<length;i++)
		{		
			// Reading the slots from length-1 downward draws the most significant digit first, at
			// the left.
			Assets.digitLabels[digits[length - i - 1]].drawLabel(this, w, h, startX, startY);
			startX += stepX;
		}
	
    }

    public void drawNumber(float x, float y, float h, int num) 
    {
    	drawNumberScaled(x,y,1,h,num); 
    }

    public void drawSprite ( Sprite sprite, float x, float y, float rotation, float scale )
    {
		// Subtracting half the size and then adding the origin back puts the origin at (x,y), so a
		// sprite with a centred origin is centred there.
		float[] vertices = this.transformVertices( sprite, x - (sprite.getWidth()*0.5f), y - (sprite.getHeight()*0.5f), scale, scale, rotation );
		draw( sprite.getTexture(), vertices, 0, 20 );
    }

    public void drawRegion(TextureRegion region, float x, float y)
    {
		// Width stays at the region's pixel width; only height is multiplied by aspectRatio.
		drawRegionSized(region,x,y,region.getRegionWidth(), region.getRegionHeight() * Assets.aspectRatio);		
    }

    public void drawRegionScaled(TextureRegion region, float x, float y, float factor)
    {
		drawRegionSized(region,x,y,region.getRegionWidth() * factor, region.getRegionHeight() * Assets.aspectRatio * factor);		
    }

    public void drawRegionSized(TextureRegion region, float x, float y, float width, float height)
    {
		draw(region,x - width*0.5f, y - height *0.5f, width, height);		
    }

    public void drawBigNumberScaled(float x, float y, float w, float h, int num) 
    {		
		// split into digits, least significant first
		int length = 0;
		for (int i = 0; i < 10; i++) 
		{
			if (num > 0)
				length++;
			digits[i] = num % 10;
			num /= 10;
		}
		if (length == 0)
			length = 1;
	
		float width = Assets.shadowDigitLabels[digits[0]].getWidth();	
		width *= h;
		float stepX = width;		
		float startX = x - (length - 1) * stepX * 0.5f;		
		float startY = y;
		
		for (int i=0;i<length;i++)
		{		
			Assets.shadowDigitLabels[digits[length - i - 1]].drawLabel(this, w, h, startX, startY);
			startX += stepX;
		}	
    }

    public void drawBigNumber(float x, float y, float h, int num)
    {
    	drawBigNumberScaled(x,y,1,h,num);
    }

    public void drawRegionCentered(TextureRegion region, float x, float y)
    {
		// Unlike drawRegion, this uses the region's pixel size without the aspect stretch.
		draw(region, x - region.getRegionWidth()*0.5f, y - region.getRegionHeight()*0.5f);		
    }

}
