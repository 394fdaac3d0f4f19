// Stand-in for the ad service (not its code): the listener of an interstitial; c() is called when
// a shown interstitial closes.
package com.google.android.gms.ads;

public abstract class a_2
{
	public void c()
	{
	}
}
