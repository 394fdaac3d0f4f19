// Stand-in for the ad service (not its code): a banner size; g is the one the launcher asks for.
package com.google.android.gms.ads;

public final class e
{
	public static final e g = new e();

	private e()
	{
	}
}
