/*
 * Static wrapper around android.util.Log that prefixes every tag with a global tag set by setTag.
 * Two switches gate output: enabled applies to every level except error, and debugEnabled
 * additionally gates debug output. The Format variants run String.format and, if formatting
 * throws, report the exception to CrashHandler and log the unformatted message instead.
 */
package com.dalbemex.common.log;

import android.text.TextUtils;
import android.util.Log;

import com.dalbemex.tqapp.CrashHandler;

/**
 * 日志帮助类
 */
public final class LogHelper {

	private static boolean enabled = true;
	/**
	 * Empty means sub-tags are used as given; see prefixTag.
	 */
	private static String tag = "";
	private static boolean debugEnabled = true;

	public static void setTag(String value) {
		tag = value;
	}

	/** 输出调试信息 */
	public static void debug(String subTag, String msg) {
		if (enabled && debugEnabled) {
			String tagValue = prefixTag(subTag);
			// Log.d is handed the text null rather than a null message; warn does the same.
			if (msg != null)
				Log.d(tagValue, msg);
			else
				Log.d(tagValue, "null");
		}
	}

	public static void logError(String subTag, String msg, Throwable e) {
		if (enabled) {
			Log.e(prefixTag(subTag), msg, e);
		}
	}

	/** 输出调试信息 */
	public static void debugFormat(String subTag, String msg, Object... args) {
		if (enabled && debugEnabled) {
			String tagValue = prefixTag(subTag);
			try {
				msg = String.format(msg, args);
			} catch (Exception e) {
				CrashHandler.reportError("LogHelper.d", e);
			}
			Log.d(tagValue, msg);
		}
	}

	/** 输出错误信息 */
	public static void error(String subTag, String msg) {
		// Unlike the other levels, errors are logged even when enabled is false.
		Log.e(prefixTag(subTag), msg);
	}

	public static void errorFormat(String subTag, String msg, Object... args) {
		String tagValue = prefixTag(subTag);

		try {
			msg = String.format(msg, args);
		} catch (Exception e) {
			CrashHandler.reportError("LogHelper.e", e);
		}
		Log.e(tagValue, msg);
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	/** 前缀标记 */
	private static String prefixTag(String subTag) {
		// For example, tag app with subTag db gives app.db, tag app with an empty subTag gives
		// app, and an empty tag with a null subTag gives an empty string.
		if (!TextUtils.isEmpty(tag)) {
			if (!TextUtils.isEmpty(subTag)) {
				subTag = tag + "." + subTag;
			} else {
				subTag = tag;
			}
		} else {
			if (TextUtils.isEmpty(subTag)) {
				subTag = "";
			}
		}
		return subTag;
	}

	/** 输出一般信息 */
	public static void info(String subTag, String msg) {
		if (enabled) {
			Log.i(prefixTag(subTag), msg);
		}
	}

	public static void infoFormat(String subTag, String msg, Object... args) {
		if (enabled) {
			String tagValue = prefixTag(subTag);
			try {
				msg = String.format(msg, args);
			} catch (Exception e) {
				CrashHandler.reportError("LogHelper.i", e);
			}
			Log.i(tagValue, msg);
		}
	}

	/** 设置是否输出调试信息 */
	public static void setDebugEnabled(boolean value) {
		debugEnabled = value;
	}

	/** 输出警告信息 */
	public static void warn(String subTag, String msg) {
		if (enabled) {
			String tagValue = prefixTag(subTag);
			if (msg != null)
				Log.w(tagValue, msg);
			else
				Log.w(tagValue, "null");
		}
	}

	/** 输出警告信息 */
	public static void warnFormat(String subTag, String msg, Object... args) {
		if (enabled) {
			String tagValue = prefixTag(subTag);
			try {
				msg = String.format(msg, args);
			} catch (Exception e) {
				CrashHandler.reportError("LogHelper.w", e);
			}
			Log.w(tagValue, msg);
		}
	}


}
