/*
 * Sets the log tag to "TAPP" and turns on both general and debug logging.
 */
package com.dalbemex.tqapp;

import android.content.Context;

import com.dalbemex.common.log.LogHelper;

public class LogConfig
{
	public static void initLog( Context context )
	{
		LogHelper.setTag( "TAPP" );
		LogHelper.setEnabled( true );

		LogHelper.setDebugEnabled( true );
	}
}
