/*
 * Null-safe list checks. Null and zero-size lists both count as empty, and getLast returns null
 * for them. contains returns false for an empty list; if the list's own contains throws, it
 * reports the exception and also returns false.
 */
package com.dalbemex.common.util;

import java.util.List;

import com.dalbemex.tqapp.CrashHandler;

public class CollectionHelper {

    public static boolean isNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static boolean contains(List<?> list, Object object) {
        boolean result = false;
        try {
            if(isNotEmpty(list) && list.contains(object)) {
                result = true;
            }
        } catch (Exception e) {
            CrashHandler.reportError("CollectionHelper.contains", e);
        }
        return result;
    }

    public static boolean isEmpty(List<?> list) {
        return !isNotEmpty(list);
    }

    public static <T> T getLast(List<T> list) {
        if (list != null && list.size() > 0) {
            return list.get(list.size()-1);
        }
        return null;
    }
}
