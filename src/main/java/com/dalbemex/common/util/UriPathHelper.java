/*
 * Resolves a content Uri to a file path by querying its media data column through the
 * ContentResolver. A null cursor, or any exception, falls back to the Uri's own string form. Null
 * inputs return null.
 */
package com.dalbemex.common.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriPathHelper {

    public static String getFilePath(Uri uri, Context context) {

        if (uri == null || context == null) {
            return null;
        }

        String path = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);

            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    // Throws when the provider has no data column, and the outer catch turns that
                    // into the Uri string.
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
            } else {
                path = uri.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = uri.toString();
        }

        return path;
    }
}
