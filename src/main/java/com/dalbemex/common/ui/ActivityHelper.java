/*
 * Builds explicit Intents for an Activity class and starts them from a Context, an Activity or a
 * Fragment, optionally with an initial Bundle handed over through BaseActivity.setInitBundle.
 * Every start path wraps the platform call in a try block. A failure such as
 * ActivityNotFoundException is therefore reported to CrashHandler, logged through LogHelper and
 * shown as a toast instead of reaching the caller. The Bundle-taking overloads go through
 * createIntent, and the Context-based overloads end in startActivity(Context, Intent), so error
 * handling for plain starts sits in one place.
 */
package com.dalbemex.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.CrashHandler;

public class ActivityHelper {
		
	/** 创建Intent */
	public static Intent createIntent(Context context, Class<?> activityClass, Bundle initBundle) {
		final Intent intent = new Intent(context, activityClass);
		if (initBundle != null) {
			BaseActivity.setInitBundle(intent, initBundle);
		}
		return intent;
	}
	
	/** 开始Activity */
	public static void startActivity(Context context, Intent intent) {
		
		// Exceptions stop here, so the caller gets no sign that the start failed beyond the crash
		// report, the log entry and the toast built from e.getMessage().
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			CrashHandler.reportError("ActivityHelper.startActivity", e);
			LogHelper.logError("ActivityHelper", "startActivity()", e);
			ToastUtils.showToastFormatted(context, "start activity e: %s", e.getMessage());
		}
	}
	
	/** 开始Activity */
	public static void startActivity(Context context, Class<?> activityClass) {
		Intent intent = new Intent(context, activityClass);
		ActivityHelper.startActivity(context, intent);
	}
	
	/** 开始Activity
	 * @param context
	 * @param activityClass
	 * @param initBundle = null时不传递数据
	 */
	public static void startActivityWithBundle(Context context, Class<?> activityClass, Bundle initBundle) {
		final Intent intent = createIntent(context, activityClass, initBundle);
		ActivityHelper.startActivity(context, intent);
	}
	/** 开始Activity，需要返回值 BaseActivity
	 * @param context
	 * @param activityClass
	 * @param initBundle = null时不传递数据
	 * @param requestCode
	 */
	public static void startActivityForResult(Activity context, Class<?> activityClass, Bundle initBundle, int requestCode) {
		final Intent intent = createIntent(context, activityClass, initBundle);
		
		try {
			context.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			CrashHandler.reportError("ActivityHelper.startActivityForResult", e);
			LogHelper.logError("ActivityHelper", "startActivityForResult()", e);
			ToastUtils.showToastFormatted(context, "start activity e: %s", e.getMessage());
		}
		
	}
	
	/** 开始Activity，需要返回值 Fragment
	 * @param fragment
	 * @param activityClass
	 * @param initBundle = null时不传递数据
	 * @param requestCode
	 */
	public static void startActivityForResult(Fragment fragment, Class<?> activityClass, Bundle initBundle, int requestCode) {
		// The fragment's Context serves both for the Intent and, on failure, for the toast.
		// Starting through the Fragment rather than its Activity routes the result to that
		// Fragment's onActivityResult.
		final Intent intent = createIntent(fragment.getContext(), activityClass, initBundle);
		
		try {
			fragment.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			CrashHandler.reportError("ActivityHelper.startActivityForResult", e);
			LogHelper.logError("ActivityHelper", "startActivityForResult()", e);
			ToastUtils.showToastFormatted(fragment.getContext(), "start activity e: %s", e.getMessage());
		}
	}
	
}
