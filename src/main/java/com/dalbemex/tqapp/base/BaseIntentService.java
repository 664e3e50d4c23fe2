/*
 * Base IntentService that logs create, start and destroy under a tag each subclass supplies, plus
 * static helpers that start services and log failures instead of throwing. The action-and-bundle
 * helper builds an intent limited to the app's own package and hands it to the intent helper.
 */
package com.dalbemex.tqapp.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.AppContext;

/**
 * 说明:IntentService 基类
 */
public abstract class BaseIntentService extends IntentService {

	private static final String LOG_TAG = "BaseIntentService";
	/**
	 * Constant true, so every lifecycle log below is emitted.
	 */
	private static final boolean isDebugEnabled = true;
	
	public BaseIntentService(String name) {
		super(name);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (isDebugEnabled) {
			LogHelper.debug(getLogTag(), "onCreate()");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isDebugEnabled) {
			LogHelper.debug(getLogTag(), "onDestroy()");
		}
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (isDebugEnabled) {
			LogHelper.debug(getLogTag(), "onStartRecord()");
		}
	}
	
	/**
	 * 获取Log Tag
	 * @return
	 */
	protected abstract String getLogTag();
	
	/**
	 * 启动Service
	 * @param context
	 * @param intent
	 */
	public static void startService(Context context, Intent intent) {
		// A null context is ignored; exceptions from startService are logged, not thrown to the
		// caller.
		if (context != null) {
			try {
				context.startService(intent);
			} catch (Exception e) {
				LogHelper.logError(LOG_TAG, "startService()", e);
			}
		}
	}
	
	/**
	 * 启动Service
	 * 
	 * @param context
	 * @param action
	 * @param bundle
	 */
	public static void startService(Context context, String action,
			Bundle bundle) {
		if (context != null) {
			Intent intent = new Intent(action);
			intent.putExtras(bundle);
			// Limiting the intent to this package stops the action from resolving to another app's
			// service.
			intent.setPackage(AppContext.getInstance().getPackageName());
			startService(context, intent);
		}
	}

}
