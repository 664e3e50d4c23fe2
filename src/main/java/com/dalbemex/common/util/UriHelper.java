/*
 * Builds URIs from strings without throwing. A malformed URL gives an empty URIBuilder after the
 * error is reported, and a failed Uri.parse gives null.
 */
package com.dalbemex.common.util;

import android.net.Uri;

import com.dalbemex.tqapp.CrashHandler;

import org.apache.http.client.utils.URIBuilder;

public class UriHelper {

    public static URIBuilder newUriBuilder(String url) {
        URIBuilder builder;
        try {
            builder = new URIBuilder(url);
        } catch (Exception e) {
            CrashHandler.reportError("UriHelper.builder", e);
            e.printStackTrace();
            // The empty builder lets callers keep chaining setters without a null check.
            builder = new URIBuilder();
        }
        return builder;
    }

    //return null if fails
    public static Uri parseUri(String uriStr) {
        Uri uri = null;
        try {
            uri = Uri.parse(uriStr);
        } catch (Exception e) {
            CrashHandler.reportError("UriHelper.parse", e);
        }

        return uri;
    }
}
