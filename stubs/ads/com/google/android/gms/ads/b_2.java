// Stand-in for the ad service (not its code): an ad request, built by d_2.
package com.google.android.gms.ads;

public final class b_2
{
	b_2()
	{
	}
}
