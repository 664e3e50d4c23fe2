/*
 * Posts a file's bytes as an octet-stream body through the one HttpClient held by the singleton,
 * so HttpClient's User-Agent rule applies. upload blocks until the server replies, so it has to
 * run off Android's main thread.
 */
package com.dalbemex.common.net;

import com.dalbemex.common.http.HttpClient;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

/**
 * Uploads a file as the raw body of a POST.
 */
public class HttpUploader {
    private static final HttpUploader instance = new HttpUploader();
    private static final MediaType STREAM_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    private final HttpClient httpClient = new HttpClient();

    public static HttpUploader getInstance() {
        return instance;
    }

    /** Synchronous; true when the server answers 2xx. */
    public boolean upload(String url, File file) throws IOException {
        RequestBody body = RequestBody.create(STREAM_MEDIA_TYPE, file);
        Response response = httpClient.execute(httpClient.newRequest(url, body));
        // The body is closed before the status is read, which releases the connection; only the
        // status code is used.
        response.body().close();
        return response.isSuccessful();
    }
}
