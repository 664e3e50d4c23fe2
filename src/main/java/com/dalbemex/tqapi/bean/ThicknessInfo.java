package com.dalbemex.tqapi.bean;

/**
 * Edge widths (of a picture crop); the one-value constructor sets all four edges.
 */
public class ThicknessInfo
{
	private int	left;
	private int	top;
	private int	right;
	private int	bottom;

	public ThicknessInfo( int value )
	{
		this.left = value;
		this.top = value;
		this.right = value;
		this.bottom = value;
	}
}
