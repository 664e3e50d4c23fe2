// Stand-in for the Pgyer crash-report SDK (not served by any registry): writes to the log.
package com.pgyersdk.crash;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class PgyCrashManager {
    private static final String TAG = "PgyCrashManager";

    public static void register(Application application) {
        Log.d(TAG, "register");
    }

    public static void reportCaughtException(Context context, Exception ex) {
        Log.e(TAG, "caught exception", ex);
    }
}
