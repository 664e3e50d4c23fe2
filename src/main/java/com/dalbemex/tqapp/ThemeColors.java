package com.dalbemex.tqapp;

public final class ThemeColors
{
	public static int getPrimaryColor()
	{
		return -16016857;
	}

}
