/*
 * Thin static wrappers over a testing SDK for crash reporting, update checks and shake-to-send
 * feedback; init registers crash reporting for the application, and feedbackRegister pairs with
 * feedbackUnregister.
 */
package com.dalbemex.tqapp.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.feedback.PgyFeedbackShakeManager;
import com.pgyersdk.update.PgyUpdateManager;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.AppContext;

public class TestingAgent {
	private static final String LOG_TAG = "TestingAgent";

	public final static boolean TESTING_ENABLED = true;

	public static void checkUpdate(Activity context){
		PgyUpdateManager.register(context);
	}

	public static void feedbackRegister(Context context){
		// The threshold is set before registering so it applies to this registration.
		PgyFeedbackShakeManager.setShakingThreshold(1000);
		PgyFeedbackShakeManager.register(context, false);
	}

	public static void feedbackUnregister(){
		PgyFeedbackShakeManager.unregister();
	}

	public static void init(Application context){
		LogHelper.debug(LOG_TAG, "open testing agent");
		PgyCrashManager.register(context);
	}

	public static void reportException(Exception ex){
		// A null exception is replaced with a generic one so a report is still sent.
		if (ex == null)
			ex = new Exception("unknow exception");
		PgyCrashManager.reportCaughtException(AppContext.getInstance(), ex);
	}
}
