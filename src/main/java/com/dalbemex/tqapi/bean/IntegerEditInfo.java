/*
 * Specializes EditItemInfo for boxed integers; the no-argument form keeps data null and enabled
 * true.
 */
package com.dalbemex.tqapi.bean;

public class IntegerEditInfo extends EditItemInfo<Integer>
{
	public IntegerEditInfo()
	{
	}

	public IntegerEditInfo( int data )
	{
		super( data , true );
	}

	public IntegerEditInfo( int data , boolean enabled )
	{
		super( data , enabled );
	}

}
