/*
 * Builds POST requests and runs them on the OkHttpClient owned by each HttpClient instance, either
 * blocking with execute or on okhttp's threads with enqueue. newRequest reads the app info from
 * the ClientConfig singleton on every call. That info must be set before a request is built for it
 * to go out as the User-Agent.
 */
package com.dalbemex.common.http;

import com.dalbemex.common.client.ClientConfig;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * JSON over HTTP with okhttp. Requests carry ClientConfig's app info as the User-Agent.
 */
public class HttpClient {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    /** A POST of body to url. */
    public Request newRequest(String url, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        String appInfo = ClientConfig.getInstance().getAppInfo();
        if (appInfo != null) {
            builder.header("User-Agent", appInfo);
        }
        return builder.build();
    }

    public Response execute(Request request) throws IOException {
        // Blocks the calling thread until the response arrives; the caller gets the Response and
        // must close its body.
        return client.newCall(request).execute();
    }

    public void enqueue(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }
}
