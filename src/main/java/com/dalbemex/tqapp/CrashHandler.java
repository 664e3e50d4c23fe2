/*
 * Provides one uncaught-exception handler plus static helpers for logging and reporting errors.
 * AppContext installs getInstance() as the default handler; on a crash it logs, reports to the
 * testing agent and exits the app. reportError fans an exception out to the log, the testing agent
 * and app statistics, while reportMessage and reportFormatted log text and send it to the testing
 * agent only.
 */
package com.dalbemex.tqapp;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.StringHelper;
import com.dalbemex.tqapp.core.AppStatService;
import com.dalbemex.tqapp.core.TestingAgent;

public final class CrashHandler implements Thread.UncaughtExceptionHandler
{
	private static CrashHandler instance;

	private static String LOG_TAG = "AppException";

	public static CrashHandler getInstance()
	{
		if ( instance == null )
		{
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * 登录失败，写日志
	 * 
	 * @param errCode 错误码
	 * @param description 描述信息
	 */
	public static void logLoginFailure( int errCode , String description )
	{
		LogHelper.warnFormat( LOG_TAG , "登入失败, errCode=%d, description=%s" ,
				errCode , description );
	}

	/**
	 * 写错误日志
	 * 
	 * @param source 业务module
	 * @param errCode 错误码
	 * @param description 描述信息
	 */
	public static void logError( String source , int errCode , String description )
	{
		LogHelper.warnFormat( LOG_TAG , "source=%s, errCode=%d, description=%s" ,
				source , errCode , description );
	}

	/**
	 * 报告错误
	 * 
	 * @param source 系统或module
	 * @param error 错误
	 */
	public static void reportError( String source , Exception error )
	{
		// A null error is replaced, so the log and both reporters always receive an exception.
		if ( error == null )
			error = new Exception( "unknown exception" );
		LogHelper.logError( LOG_TAG , source , error );
		try
		{
			// Testing-agent failures are swallowed, so statistics reporting still happens.
			TestingAgent.reportException( error );
		}
		catch ( Exception ignored )
		{
		}

		AppStatService.reportException( source , error );
	}

	/**
	 * 报告消息
	 * 
	 * @param source 系统或module
	 * @param message 消息内容
	 */
	public static void reportMessage( String source , String message )
	{
		// The log puts the message before the source, while the reported exception puts the source
		// first; unlike reportError, a testing-agent failure here propagates to the caller.
		LogHelper.error( LOG_TAG , message + "\r\n" + source );
		TestingAgent.reportException( new Exception( StringHelper.format( "%s\r\n%s" ,
				source , message ) ) );
	}

	/**
	 * 报告消息（格式化）
	 * 
	 * @param source 系统或module
	 * @param pattern 消息内容模板
	 * @param args 模板对应的参数
	 */
	public static void reportFormatted( String source , String pattern ,
			Object... args )
	{
		reportMessage( source , StringHelper.format( pattern , args ) );
	}

	@Override
	public void uncaughtException( Thread thread , Throwable e )
	{
		LogHelper.logError( LOG_TAG , "uncaughtException()" , e );
		// Only the throwable's text is passed on, wrapped in a new Exception.
		TestingAgent.reportException( new Exception( e.toString() ) );
		AppContext.exit();
	}
}
