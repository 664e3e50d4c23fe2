/*
 * Thin wrappers around Baidu's StatService for app analytics. onPause and onResume forward the
 * lifecycle calls and catch and log any exception so analytics cannot crash the screen, while the
 * onEvent overloads call the SDK without that guard. init only writes a debug log.
 */
package com.dalbemex.tqapp.core;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.dalbemex.common.log.LogHelper;

/**
 * 用来做APP的消息统计
 * */
public class AppStatService {

    private final static String LOG_TAG = "";

    public static void onPause(Context context) {
        try {
            StatService.onPause(context);
        } catch (Exception ex) {
            LogHelper.logError(LOG_TAG, "init", ex);
        }
    }

    public static void onResume(Context context) {
        try {
            StatService.onResume(context);
        } catch (Exception ex) {
            LogHelper.logError(LOG_TAG, "init", ex);
        }
    }

    public static void init(Context context) {
        LogHelper.debug(LOG_TAG, "init");
    }

    public static void reportException(String eventId, Throwable throwable) {
    }

    public static void onEvent(Context context, String eventId, String label) {
       // Reports one occurrence by passing an accumulated value of 1; use the four-argument
       // overload for another count.
       StatService.onEvent(context, eventId, label, 1);
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
       StatService.onEvent(context, eventId, label, acc);
    }
}
