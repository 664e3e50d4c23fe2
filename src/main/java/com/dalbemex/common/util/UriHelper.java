package com.dalbemex.common.util;

import android.net.Uri;

import com.dalbemex.tqapp.CrashHandler;

public class UriHelper {

    /**
     * Never returns null. When the constructor taking url throws, the error is reported and a
     * no-argument instance is returned.
     */
    public static org.apache.http.client.utils.URIBuilder newUriBuilder(String url) {
        org.apache.http.client.utils.URIBuilder builder;
        try {
            builder = new org.apache.http.client.utils.URIBuilder(url);
        } catch (Exception e) {
            CrashHandler.reportError("UriHelper.builder", e);
            e.printStackTrace();
            builder = new org.apache.http.client.utils.URIBuilder();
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
