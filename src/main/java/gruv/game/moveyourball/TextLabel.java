/*
 * Draws one string through a BitmapFontCache with its own colour, scaled by foreScale around the
 * point (x, y). Each draw multiplies the alpha by backScale. renderText lays the text out again,
 * puts a translate-and-scale matrix on the batch for the draw and then sets an identity matrix
 * back. The layout from the latest draw is what getWidth and getHeight report, unscaled, so both
 * return 0 before the first draw.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class TextLabel extends Image
{
	private boolean useCache=false;
	private BitmapFontCache fontCache=null;
	private GlyphLayout layout=null;	
	private Matrix4 transform=new Matrix4();
	private Matrix4 defaultTransform=new Matrix4();
	private String text=null;
	private float red=0f;
	private float green=0f;
	private float blue=0f;
	private float alpha=0f;
	
	public TextLabel(BitmapFont font,String text)
	{
		fontCache=new BitmapFontCache(font);
		this.text=text;
		fontCache.setText(this.text,0,0);		
		defaultTransform.idt();
		useCache=false;
	}

	public void renderText(Batch batch,float backScale,float foreScale,float x,float y)
	{
			
		// Centre alignment with a target width of 0 centres the glyphs on the local origin, so the
		// text ends up centred on x.
		layout=fontCache.setText(text,0,0,0,Align.center,false);
		// The stored alpha is scaled by backScale on every draw. For example, alpha 0.8 with
		// backScale 0.5 draws at 0.4.
		fontCache.setColor(red,green,blue,alpha * backScale);
		
		transform.idt();
		// The text is raised by half its scaled layout height. For example, height 20 at foreScale
		// 2 moves it up 20.
		transform.translate(x,y+(layout.height * foreScale * 0.5f),0);
		transform.scale(foreScale,foreScale,1);
		batch.setTransformMatrix(transform);
		fontCache.draw(batch);
		batch.setTransformMatrix(defaultTransform);		
	}

	public void renderTextWithCache(Batch batch,float backScale,float foreScale,float x,float y,boolean needUpdate)
	{		
		// This path draws the cache again with the transform from the last renderText call and
		// ignores the new x, y and scales.
		if ((useCache)&&(!needUpdate))
		{
			batch.setTransformMatrix(transform);
			fontCache.draw(batch);
			batch.setTransformMatrix(defaultTransform);		
		} else renderText(batch,backScale,foreScale,x,y);
	}	

	@Override
	public float getHeight()
	{
		return (layout != null ? layout.height : 0f);
	}

	@Override
	public float getWidth()
	{
		return (layout != null ? layout.width : 0f);
	}

	@Override
	public void setColor(float r,float g,float b,float a)
	{
		red=r;
		green=g;
		blue=b;
		alpha=a;
		fontCache.setColor(red,green,blue,alpha);
	}
}
