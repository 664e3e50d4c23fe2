package com.dalbemex.common.util;

import android.content.Context;

public class DensityUtils {

    /** dp to pixels at the screen density, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dipToPx(Context context, int dip) {
        return dpToPx(context, dip);
    }
}
