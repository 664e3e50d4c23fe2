/*
 * Assigns message ids to requests from one process-wide counter.
 */
package com.dalbemex.tqapp.modules.api;

import android.text.TextUtils;

import com.dalbemex.tqapi.DalbemexRequest;

public final class RequestHelper {

	private static volatile long msgCounter = 0;
	private static Object counterLock = new Object();

	public static <T extends DalbemexRequest> T ensureMsgid(T request) {
		// A request that already has a message id keeps it.
		if (TextUtils.isEmpty(request.getMsgid())) {
			request.setMsgid(nextMsgid());
		}
		return request;
	}

	/**
	 * Increments under counterLock, so concurrent callers get distinct ids "1", "2", "3" and so
	 * on. A counter at zero or below restarts at 1.
	 */
	public static String nextMsgid() {
		String msgid;
		synchronized (counterLock) {
			if (msgCounter > 0) {
				msgCounter++;
			} else {
				msgCounter = 1;
			}
			msgid = Long.toString(msgCounter);
		}
		return msgid;
	}
}
