/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, created on that thread's first get.
 */
package com.dalbemex.common.util;

import java.text.SimpleDateFormat;

final class ThreadLocalDateFormat extends ThreadLocal {

    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
