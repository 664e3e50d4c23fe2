/*
 * Looks up the telephony system service through the given Context and casts it to
 * TelephonyManager.
 */
package com.dalbemex.common.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyHelper {

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
