/*
 * Holds one value of any type together with an enabled flag that defaults to true; the no-argument
 * constructor leaves the value null.
 */
package com.dalbemex.tqapi.bean;

import com.dalbemex.common.bean.BaseEmptyInfo;

public class EditItemInfo<T> extends BaseEmptyInfo
{
	private boolean	enabled	= true;
	private T		data;

	public EditItemInfo()
	{
		this.enabled = true;
	}

	public EditItemInfo( T data )
	{
		this( data , true );
	}

	public EditItemInfo( T data , boolean enabled )
	{
		this.enabled = enabled;
		this.data = data;
	}

	public T getData()
	{
		return data;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setData( T data )
	{
		this.data = data;
	}

	public void setEnabled( boolean enabled )
	{
		this.enabled = enabled;
	}
}
