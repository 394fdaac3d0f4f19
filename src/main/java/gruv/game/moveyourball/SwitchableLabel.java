/*
 * Shows one text in two colour schemes by keeping two TextLabels built from the same font and
 * text. Settings.dayMode is read on every draw and size query, so switching modes takes effect on
 * the next frame. Width and height come from whichever label is active and stay 0 until that label
 * has been drawn once.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SwitchableLabel extends Image
{
	/**
	 * Used when Settings.dayMode is true.
	 */
	TextLabel primary; //e.g. daylight
	TextLabel secondary; //e.g. darklight
	
	public SwitchableLabel(BitmapFont font,String text)
	{		
		primary=new TextLabel(font,text);
		secondary=new TextLabel(font,text);	
	}

	public void setColors(float r1,float g1,float b1,float a1,float r2,float g2,float b2,float a2)
	{
		primary.setColor(r1,g1,b1,a1);
		secondary.setColor(r2,g2,b2,a2);
	}
	
	public void drawLabel(Batch batch,float backScale,float foreScale,float x,float y)
	{
		if (Settings.dayMode)
			primary.renderText(batch,backScale,foreScale,x,y);
		else secondary.renderText(batch,backScale,foreScale,x,y);
	}		

	public void drawLabelWithCache(Batch batch,float backScale,float foreScale,float x,float y,boolean createCache)
	{
		if (Settings.dayMode)
			primary.renderTextWithCache(batch,backScale,foreScale,x,y,createCache);
		else secondary.renderTextWithCache(batch,backScale,foreScale,x,y,createCache);
	}
	
	/**
	 * Passes a backScale of 1, which keeps the colour's full alpha.
	 */
	public void drawLabelAt(Batch batch,float scale,float x,float y,boolean createCache)
	{
		drawLabelWithCache(batch,1.0f,scale,x,y,createCache);
	}
	
	@Override
	public float getHeight()
	{
		return (Settings.dayMode ? primary.getHeight() : secondary.getHeight());
	}
	
	@Override
	public float getWidth()
	{
		return (Settings.dayMode ? primary.getWidth() : secondary.getWidth());
	}	
}
