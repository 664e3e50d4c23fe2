/*
 * Provides application-wide helpers built around one lazily created configuration object, which
 * getInstance builds from the application context on first use. The static methods read settings,
 * locate or create folders under a "teleicqcom" folder on external storage, apply the default
 * theme, assemble a device and version string, and start cache clearing. The directory helpers
 * return null instead of throwing when storage is unavailable. AppContext.onCreate must have run
 * before getInstance, because the context comes from AppContext.getInstance().
 */
package com.dalbemex.tqapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;

import com.dalbemex.common.application.BaseAppConfig;
import com.dalbemex.common.config.IConfig;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.task.TaskRunner;
import com.dalbemex.common.util.FileHelper;
import com.dalbemex.common.widget.ProgressDialogHelper;

import java.io.File;

public class AppConfig extends BaseAppConfig
{

	private static AppConfig			instance;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public AppConfig( Context context )
	{
		super( context );
	}

	/**
	 * 在App目录下创建目录，path通常指二级目录以上相对于App目录的相对路径
	 * 
	 * @param directoryPath
	 * @return 创建好的目录，失败时为null
	 */
	public static File createDirectory( String directoryPath )
	{
		// Ensures one leading slash so the name joins the app folder correctly; e.g. "logs"
		// becomes "/logs".
		if ( !directoryPath.startsWith( "/" ) )
			directoryPath = "/" + directoryPath;
		File directory = null;
		File file = FileHelper.appendName( AppConfig.getAppDir() , directoryPath );
		// Returns null, after logging, when the joined file is null or ensureDirectory fails.
		if ( ( file != null ) && FileHelper.ensureDirectory( file ) )
		{
			directory = file;
		}
		else
		{
			LogHelper.errorFormat( "AppConfig" , "create directory '%s' e" ,
					directoryPath );
			directory = null;
		}
		return directory;
	}

	/**
	 * 初始化主题
	 * 
	 * @param activity
	 */
	public static void applyTheme( Activity activity )
	{
		// Failures while setting the theme are reported and logged instead of reaching the caller;
		// a null activity is skipped.
		try
		{
			if ( activity != null )
			{
				activity.setTheme( R.style.AppThemeDefault );
			}
		}
		catch ( Exception e )
		{
			String tag = "AppConfig";
			CrashHandler.reportError( tag , e );
			LogHelper.logError( tag , "initTheme()" , e );
		}
	}

	/**
	 * 清空缓存
	 * 
	 * @param context
	 */
	public static void clearCache( Context context )
	{
		ProgressDialogHelper pdHelper = new ProgressDialogHelper( context );
		pdHelper.showResMessageCancelable( R.string.system_clear_cache_starting ,
				false );
		// The dialog shown first is dismissed by ClearCacheCallback on both its success and its
		// error path.
		TaskRunner.run( new ClearCacheCallback( pdHelper , context ) );
	}

	/**
	 * 获取应用配置管理器
	 * 
	 * @return 应用配置管理器
	 */
	public static AppConfig getInstance()
	{
		if ( instance != null )
		{
			return instance;
		}

		Context context = AppContext.getInstance().getApplicationContext();
		instance = new AppConfig( context );
		return instance;
	}

	/**
	 * 获取应用配置对象
	 * 
	 * @return 应用配置对象
	 */
	public static IConfig getConfig()
	{
		return AppConfig.getInstance().getBaseConfig();
	}

	/**
	 * 获取应用的主目录
	 * 
	 * @return 应用主目录，不可用时为null
	 */
	public static File getAppDir()
	{
		// Returns null when external storage is not mounted or the folder cannot be ensured.
		if ( Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED ) )
		{
			File sdDir = Environment.getExternalStorageDirectory();
			File appDir = new File( sdDir.getAbsolutePath() + "/teleicqcom/" );
			if ( FileHelper.ensureDirectory( appDir ) )
			{
				return appDir;
			}
		}
		return null;
	}

	/**
	 * 获取应用基本信息
	 * 
	 * @return 以分号分隔的应用信息
	 */
	public static String getAppInfo()
	{
		AppContext context = AppContext.getInstance();
		PackageInfo pi = context.getPackageInfo();
		// Produces eight semicolon-terminated fields: "iteleicq", version name, version code,
		// "android", OS release, model, build id and client id.
		StringBuffer result = new StringBuffer( "iteleicq" );
		result.append( ";" ).append( pi.versionName ).append( ";" );
		result.append( pi.versionCode ).append( ";" );
		result.append( "android" ).append( ";" );
		result.append( Build.VERSION.RELEASE ).append( ";" );
		result.append( Build.MODEL ).append( ";" );
		result.append( Build.ID ).append( ";" );
		result.append( AppConfig.getInstance().getClientId() ).append( ";" );
		return result.toString();
	}

	public static boolean isNotificationEnabled()
	{
		return AppConfig.getInstance().getBaseConfig().getBoolean( "user.NOTIFICATION_ACCEPT" , true );
	}

}
