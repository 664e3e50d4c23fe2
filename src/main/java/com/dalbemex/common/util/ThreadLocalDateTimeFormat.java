/*
 * Per-thread SimpleDateFormat for yyyy-MM-dd HH:mm:ss, created on first get, since one instance
 * must not be shared between threads.
 */
package com.dalbemex.common.util;

import java.text.SimpleDateFormat;

final class ThreadLocalDateTimeFormat extends ThreadLocal<SimpleDateFormat> {
	
	protected SimpleDateFormat createFormatter() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
	
	@Override
	protected SimpleDateFormat initialValue() {
		return this.createFormatter();
	}
	
}
