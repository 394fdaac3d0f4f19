/*
 * Maps Settings.volume (0–100) linearly onto a vertical bar and lets a touch drag a knob along it.
 * Dragging writes the volume as it goes, and release applies and saves it. The bar limits and
 * knobY are static, so the slider built most recently sets them for every instance.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.math.Rectangle;

public class VolumeSlider
{
	private static float minY=0f;
	private static float maxY=0f;	
	private static float barX=0f;
	private static float knobY=0f;	

	private float barHeight=0f;
	private float originX;
	private float centerY;
	private Ball knob=null;
	private boolean dragging=false;

	public VolumeSlider(float x, float y)
	{
		barHeight=Assets.dividerBar.getRegionHeight();

		this.originX=x;
		// With barHeight 200 and y 100, the range is minY 100 to maxY 300, and a volume of 50 puts
		// the knob at 200.
		this.centerY=y+(barHeight * 0.5f);

		minY=y;
		maxY=y+barHeight;
		barX=x;

		updateKnobFromValue();

		knob=new Ball(
			barX,knobY,
			Assets.smallButtonRegion.getRegionWidth() * 2,
			Assets.smallButtonRegion.getRegionHeight() * 2);

		// Converting back truncates, which makes the stored volume agree exactly with the knob's
		// position.
		updateValueFromKnob();
		dragging=false;
	}

	private void moveKnob(float y)
	{
		if (y<minY)
			y=minY;
		if (y>maxY)
			y=maxY;
		knob.setPosition(barX,y);
		updateValueFromKnob();
	}

	private boolean isInside(float x,float y,Rectangle bounds)
	{
		return bounds.contains(x,y);
	}

	private void updateKnobFromValue()
	{
		knobY=minY + (Settings.volume * (maxY - minY) / 100.0f);
	}

	private void updateValueFromKnob()
	{
		// A knob at 250 on the 100–300 bar gives 75.
		Settings.volume=(int)(100.0f * (knob.position.y - minY) / (maxY - minY));
		if (Settings.volume < 0)
			Settings.volume=0;
		if (Settings.volume > 100)
			Settings.volume=100;
	}

	private void resetValue()
	{		
		Settings.saveSettings();
	}

	/**
	 * This only recomputes the shared knobY; the knob itself is not moved.
	 */
	public void release()
	{
		dragging=false;
		updateKnobFromValue();
	}

	public void draw(DigitBatch batch)
	{
		batch.drawRegionCentered(Assets.dividerBar,originX,centerY);
		batch.drawRegionCentered(Assets.smallButtonRegion,originX,knob.position.y);
	}

	// type: 1 = press, 2 = drag, 3 = release
	public boolean handleTouch(int type,float x,float y,float z)
	{
		if ((type == 1)&&(isInside(x,y,knob.bounds)))
		{
			Assets.playSound(Assets.clickSound);
			moveKnob(y);			
			dragging=true;
		}
		else
		if ((type == 2)&&(dragging)) moveKnob(z);		
		else
		if (type == 3)
		{
			dragging=false;
			Settings.applyVolume();	
			resetValue();
		} else return false;
		return true;
	}
}
