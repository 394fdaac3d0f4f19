// Stand-in for the ad service (not its code): the builder of an ad request.
package com.google.android.gms.ads;

public final class d_2
{
	public b_2 a()
	{
		return new b_2();
	}
}
