// Stand-in for the Pgyer shake-to-feedback SDK (not served by any registry): does nothing.
package com.pgyersdk.feedback;

import android.content.Context;

public class PgyFeedbackShakeManager {
    public static void setShakingThreshold(int threshold) {
    }

    public static void register(Context context, boolean showDialog) {
    }

    public static void unregister() {
    }
}
