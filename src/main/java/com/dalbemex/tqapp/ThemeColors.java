/*
 * Returns a fixed ARGB constant as the primary color instead of reading it from resources.
 */
package com.dalbemex.tqapp;

public final class ThemeColors
{
	public static int getPrimaryColor()
	{
		return 0xFF0B9A27;
	}

}
