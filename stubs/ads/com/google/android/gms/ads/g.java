// Stand-in for the ad service (not its code): the interstitial. A load request makes it loaded; a
// show counts the show and closes it at once through its listener, as a user closing it would.
package com.google.android.gms.ads;

import android.content.Context;

public class g
{
	public String unitId = null;
	public int shows = 0;
	private boolean loaded = false;
	private a_2 listener = null;

	public g(Context context)
	{
	}

	public void a(String unitId)
	{
		this.unitId = unitId;
	}

	/** Whether an ad is loaded and can be shown. */
	public boolean a()
	{
		return loaded;
	}

	public void a(b_2 request)
	{
		loaded = true;
	}

	public void a(a_2 listener)
	{
		this.listener = listener;
	}

	public void b()
	{
		if (!loaded)
			return;
		shows++;
		loaded = false;
		if (listener != null)
			listener.c();
	}
}
