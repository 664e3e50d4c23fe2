/*
 * Copies plain text to the system clipboard, keeping the ClipboardManager in a static field after
 * the first successful lookup. If the lookup throws, the error is reported to CrashHandler, null
 * is returned and copyText does nothing. The next call tries the lookup again.
 */
package com.dalbemex.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dalbemex.tqapp.CrashHandler;

public class ClipboardHelper {

    private static ClipboardManager clipboardManager;

    public static ClipboardManager getClipboard(Context context) {
        if(clipboardManager == null) {
            try {
                clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            } catch (Exception e) {
                CrashHandler.reportError("ClipboardHelper.getClipboard", e);
            }
        }

        return clipboardManager;
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = getClipboard(context);
        if(cm != null) {
            ClipData clip = ClipData.newPlainText("text", text);
            cm.setPrimaryClip(clip);
        }
    }
}
