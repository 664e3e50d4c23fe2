/*
 * Defines the Application subclass that holds the static application instance and the start-up and
 * shutdown sequences. onCreate stores the instance and starts logging, IM and the testing agent.
 * initApplication, which AppStart calls from its init, then starts the remaining services in a
 * fixed order. exit stops notifications and image handling before asking the base class to exit,
 * and getInstance returns null until onCreate has run.
 */
package com.dalbemex.tqapp;

import android.content.Context;

import com.dalbemex.common.application.BaseApplication;
import com.dalbemex.common.client.ClientConfig;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.core.AppStatService;
import com.dalbemex.tqapp.core.AppUpdateService;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.core.CacheService;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.core.TestingAgent;
import com.dalbemex.tqapp.db.AppDatabase;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.configs.UserConfigService;
import com.dalbemex.tqapp.modules.helps.HelpService;
import com.dalbemex.tqapp.modules.im.IMService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目继承Application，做项目的全局操作
 * 
 */
public class AppContext extends BaseApplication
{
	private static AppContext instance;

	private static final String LOG_TAG = ".AppContext";

	/**
	 * 退出程序
	 */
	public static void exit()
	{
		LogHelper.warn( LOG_TAG , "Application Exit" );
		// Shutdown errors are only printed, so appExit still runs.
		try
		{
			IMService.getInstance().disableNotifications();
			ImageService.close();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		AppContext.getInstance().appExit();
	}

	public static AppContext getInstance()
	{
		return instance;
	}

	/**
	 * 应用程序初始化
	 */
	public static void initApplication()
	{
		LogHelper.debug( LOG_TAG , "AppContext.initApplication()" );

		// The crash handler is installed first; an exception in any step skips the steps after it
		// and propagates to the caller.
		AppContext context = AppContext.getInstance();

		// 初始化异常报告
		initException();
		// 检查应用程序升级状态
		AppUpdateService.init( context );
		// 应用统计设置
		AppStatService.init( context );
		// 初始化帮助服务
		HelpService.init( context );
		// 启动图片服务
		ImageService.init( AppContext.getInstance() );
		// 启动应用总线，注册消息接收
		BusService.init();
		// 应用缓存管理
		CacheService.initCache();
		// 初始化数据库
		AppDatabase.initDatabase();
		// 应用配置初始化
		ClientConfig.getInstance().setAppInfo( AppConfig.getAppInfo() );
		// 系统用户配置初始化
		UserConfigService.getInstance().init();
		// 用户登录服务初始化
		LoginService.init( context );
	}

	/**
	 * 初始化捕获异常
	 */
	private static void initException()
	{
		Thread.setDefaultUncaughtExceptionHandler( CrashHandler.getInstance() );
	}

	/**
	 * 得到证书集合
	 * 
	 * @return 证书集合
	 */
	public List<InputStream> getCertsFromAssets()
	{
		List<InputStream> isList = new ArrayList<InputStream>();
		try
		{
			// Each asset under "certs" is opened as a stream that the caller must close; on an IO
			// error, the streams opened so far are still returned.
			String[] certFilePaths = getAssets().list( "certs" );
			if ( certFilePaths != null )
				for ( String certFilePath : certFilePaths )
				{
					isList.add( getAssets().open( "certs/" + certFilePath ) );
				}
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}
		return isList;
	}

	@Override
	protected void attachBaseContext( Context base )
	{
		super.attachBaseContext( base );
		// MultiDex must be installed here, before onCreate, so that classes in secondary dex files
		// can be loaded.
		android.support.multidex.MultiDex.install( this );
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Set right after super, so later code can call getInstance.
		instance = this;
		LogHelper.info( LOG_TAG , "AppContext.onCreate()" );
		// 初始化日志服务
		LogConfig.initLog( this );
		// 初始化即时通信服务
		IMService.getInstance().init( this );
		// 初始化测试服务
		TestingAgent.init( this );
	}

}
