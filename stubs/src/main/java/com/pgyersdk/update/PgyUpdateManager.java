// Stand-in for the Pgyer update SDK (not served by any registry): finds no update.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {
    public static void register(Activity activity) {
    }
}
