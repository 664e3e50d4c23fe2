/*
 * Builds a one-line debug description of an Intent: its action, then each extra as key=value, with
 * every entry ending in a comma. A null Intent gives "null". Extras are read with getString, so
 * values that are not strings appear as null.
 */
package com.dalbemex.common.util;

import android.content.Intent;
import android.os.Bundle;

public class IntentHelper {

    public static String describeIntent(Intent intent) {

        String description = "null";

        if(intent != null) {
            StringBuilder info = new StringBuilder();
            info.append("Action="+ intent.getAction() +",");
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                for(String key: bundle.keySet()) {
                    info.append(key +"=" + bundle.getString(key) +",");
                }
            }
            description = info.toString();
        }

        return description;
    }
}
