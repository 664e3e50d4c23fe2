/*
 * Returns a new, default-constructed GeoBaseInfo on every call.
 */
package com.dalbemex.tqapi.bean;

public class GeoBaseInfoFactory
{
	public static GeoBaseInfo create()
	{
		return new GeoBaseInfo();
	}
}
