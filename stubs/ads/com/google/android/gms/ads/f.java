// Stand-in for the ad service (not its code): the banner view. It shows no ad; it keeps what it was
// asked to do, so that the launcher's handling of it can be seen.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View
{
	public String unitId = null;
	public e size = null;
	public b_2 request = null;
	public boolean paused = false;
	public boolean destroyed = false;

	public f(Context context)
	{
		super(context);
	}

	public void a(String unitId)
	{
		this.unitId = unitId;
	}

	public void a(e size)
	{
		this.size = size;
	}

	/** Loads an ad for the request. */
	public void a(b_2 request)
	{
		this.request = request;
	}

	public void a()
	{
		destroyed = true;
	}

	public void c()
	{
		paused = true;
	}

	public void d()
	{
		paused = false;
	}
}
