/*
 * Client for a signed JSON API. Each call serializes a request to JSON, then signs that exact body
 * with the current time in seconds and the request's msgid. It posts the body to serverUrl plus
 * the method name, with the signing data in the query string. send performs the call on the
 * calling thread and parses the reply itself, while executeAsync queues the call and hands the
 * reply to a ResponseCallback. The appId, aesKey and version fields are read afresh for every URL
 * built, so the setters affect only later requests.
 */
package com.dalbemex.tqapi;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.dalbemex.common.http.HttpClient;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.common.util.StringHelper;
import com.dalbemex.common.util.UriHelper;
import com.dalbemex.tqapi.aes.AesException;
import com.dalbemex.tqapi.aes.AesKeyUtil;
import com.dalbemex.tqapi.aes.SignatureApi;
import com.dalbemex.tqapp.CrashHandler;

public class DalbemexClient {


    private HttpClient httpClient;

    private String serverUrl;

    private String version;

    public String getServerUrl() {
        return serverUrl;
    }

    public String getVersion() {
        return version;
    }

    /**
     * version starts as "0" until setVersion is called. serverUrl is joined to method names by
     * plain concatenation, so it must already end with the separator the method names need:
     * "/api/" + "user" gives "/api/user".
     */
    public DalbemexClient(String serverUrl, String appId, String aesKey) {

        this.version = "0";
        this.httpClient = new HttpClient();

        setAppId(appId);
        setAesKey(aesKey);

        this.serverUrl = serverUrl;
    }

    public String serialize(MsgidProvider request) {

        return JsonUtils.toJson(request);

    }

    protected Request buildRequest(String methodName, MsgidProvider request) throws AesException {

        if (request == null)
            throw new NullPointerException("request is null");

        String jsonBody;
        String url;

        jsonBody = JsonUtils.toJson(request);

        // A null serialization becomes an empty string, so the signed content and the posted body
        // are the same text. The signature is computed over exactly what is sent.
        if (jsonBody == null) {

            jsonBody = "";
        }

        try {

            url = buildSignedUrl(serverUrl, methodName, request.getMsgid(), jsonBody);

        } catch (Exception e) {

            CrashHandler.reportError("createRequest", e);
            // Reported to CrashHandler, then rethrown unchanged, so the caller still sees the
            // original AesException or runtime exception.
            throw e;
        }

        RequestBody requestBody = RequestBody.create(HttpClient.JSON_MEDIA_TYPE, jsonBody);

        return this.httpClient.newRequest(url, requestBody);
    }

    /**
     * Runs the request synchronously through httpClient.execute and returns the parsed reply.
     * Unlike executeAsync, it never checks ret, so a reply with a nonzero ret is returned rather
     * than thrown.
     */
    public <TResponse extends ApiResponseStatus> TResponse send(String methodName, MsgidProvider request, Class<TResponse> responseType) throws Exception {
        Request httpRequest;
        Response response;

        httpRequest = buildRequest(methodName, request);

        response = this.httpClient.execute(httpRequest);

        // On a non-2xx status the body is closed before throwing. The message includes the status
        // code and the request URL.
        if (!response.isSuccessful()) {

            response.body().close();
            throw new Exception(StringHelper.format("http status code (%s) e. %s.", response.code(),
                    response.request().url().toString()));
        }

        try {
            // The body is closed in finally whether parsing succeeds or throws.
            return JsonUtils.fromReader(response.body().charStream(), responseType);
        } finally {
            response.body().close();
        }
    }

    /**
     * Exposes the signing step on its own; content must be exactly the text that will be posted,
     * or the signature will not cover it.
     */
    public String buildUrl(String methodName, String msgid, String content) throws AesException {

        return buildSignedUrl(serverUrl, methodName, msgid, content);
    }

    public <TResponse extends  ApiResponseStatus> void executeAsync(String methodName, MsgidProvider request, ResponseHandler<TResponse> responseHandler) throws AesException {

        // Null handler and request are rejected here, synchronously on the caller's thread, rather
        // than failing later on a worker thread.
        if (responseHandler == null)
            throw new NullPointerException("handler is null");

        if (request == null)
            throw new NullPointerException("request is null");

        String jsonBody;
        String url;

        jsonBody = JsonUtils.toJson(request);

        if (jsonBody == null) {

            jsonBody = "";
        }


        try {

            url = buildSignedUrl(serverUrl, methodName, request.getMsgid(), jsonBody);

        } catch (Exception e) {

            CrashHandler.reportError("execute error", e);
            throw e;
        }

        RequestBody requestBody = RequestBody.create(HttpClient.JSON_MEDIA_TYPE, jsonBody);

        // The ResponseCallback is created on the thread calling executeAsync, so its Handler binds
        // to that thread's Looper, and onSuccess and onError later run there.
        httpClient.enqueue(httpClient.newRequest(url, requestBody), new ResponseCallback<TResponse>(responseHandler));

    }


    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private String aesKey;

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }


    public void setVersion(String version) {

        this.version = version;
    }

    public String encrypt(String plainText) throws Exception {

        return AesKeyUtil.encrypt(plainText, getAesKey(), getAppId());
    }

    protected String buildSignedUrl(String serverUrl, String methodName, String nonce, String content) throws AesException {

        String token = getAesKey();
        // Unix time in whole seconds, e.g. 12345678 ms becomes "12345".
        String timeStamp = Long.toString(System.currentTimeMillis() / 1000);

        // A null msgid is both signed and sent as an empty nonce, so the signature and the nonce
        // parameter agree.
        if (nonce == null)
            nonce = "";

        String appId = getAppId();
        String signature;
        try {
            // The aesKey serves as the signing token. The signature covers token, timestamp, nonce
            // and content, so the body must not change after this point.
            signature = SignatureApi.sign(token, timeStamp, nonce, content);

        } catch (Exception e) {

            CrashHandler.reportError("getServerUrl error", e);
            throw e;
        }

        // The query carries appid, timestamp, nonce, signature and version. The version is
        // whatever is current when the URL is built.
        return UriHelper.newUriBuilder(serverUrl + methodName)
                .addParameter("appid", appId)
                .addParameter("timestamp", timeStamp)
                .addParameter("nonce", nonce)
                .addParameter("signature", signature)
                .addParameter("version", getVersion())
                .toString();
    }


}
