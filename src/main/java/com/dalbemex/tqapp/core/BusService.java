/*
 * Keeps one static event bus for posting events and registering subscribers; init must run first,
 * and every failure, including calls made before init, is reported to the crash handler rather
 * than thrown.
 */
package com.dalbemex.tqapp.core;

import com.squareup.otto.Bus;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.CrashHandler;

public class BusService {
	private static final boolean DEBUG = false;
	private static final String LOG_TAG = "BusService";

	private static Bus busProvider;

	public static void init(){
		busProvider = new Bus();
	}

	/**
	 * Returns false when posting throws; before init the null bus raises a NullPointerException
	 * that is caught here too.
	 */
	public static boolean post(Object event) {
		boolean isOk = false;
		try {
			busProvider.post(event);
			isOk = true;
		} catch (Exception e) {
			CrashHandler.reportError("BusService.post", e);
			LogHelper.logError(LOG_TAG, "post", e);
		}
		return isOk;
	}

	public static void register(Object subscriber) {
		try {
			busProvider.register(subscriber);
		} catch (Exception e) {
			CrashHandler.reportError("BusService.register", e);
			LogHelper.warn(LOG_TAG, e.getMessage());
		}
	}

	public static void unregister(Object subscriber) {
		try {
			busProvider.unregister(subscriber);
		} catch (Exception e) {
			CrashHandler.reportError("BusService.unregister", e);
			LogHelper.warn(LOG_TAG, e.getMessage());
		}
	}
}
