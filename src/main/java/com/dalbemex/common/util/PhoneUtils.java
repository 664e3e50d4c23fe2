/*
 * Checks 11-digit mobile numbers against allowed prefix ranges.
 */
package com.dalbemex.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {
    private static final Pattern PHONE_PATTERN = Pattern.compile("^(13[09])[0-9]{8}$");

    public static boolean isValidPhone(String phone) {
        boolean ret = false;

        // Null, empty or wrong-length input fails at once; 13812345678 passes, while 14112345678
        // fails because the 14 range starts at 142.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // 号段：13x、14[2-9]、15x、17x、18x
            if (phone.matches("^(13[0-9])[0-9]{8}$") || phone.matches("^(15[0-9])[0-9]{8}$")
                    || phone.matches("^(18[0-9])[0-9]{8}$")
                    || phone.matches("^(14[2-9])[0-9]{8}$")
                    || phone.matches("^(17[0-9])[0-9]{8}$")) {
                ret = true;
            }
        }
        return ret;
    }
}
