/*
 * Builds the shared OSS client from a token response and wraps token fetching and uploads. The
 * constructor turns the response's key id, secret, security token and expiration into a
 * StsCredentialProvider, adds fixed timeouts and retry limits, and stores the new OSSClient in the
 * static client field, so every holder instance uploads through the client built last. Token
 * requests go through ApiClient to one path, either blocking in fetchToken or through a callback
 * in fetchTokenAsync. The upload methods use client, so a holder must be constructed before
 * asyncPutObject or uploadFile is called.
 */
package com.dalbemex.tqapp.modules.aliyun.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;

public class OssClientHolder {
    /**
     * Server path used by both the blocking and the asynchronous token request.
     */
    private static String tokenPath = "/aliyun/aliyun_oss_token";
    /**
     * Static and package-visible; each constructor call replaces it, so all instances share
     * whichever client was created most recently.
     */
    static OSS client = null;

    public OssClientHolder(Context context, AliyunOssTokenResponse response) {
        OSSCredentialProvider credentialProvider = createCredentialProvider(response);
        ClientConfiguration conf = createConfiguration();
        // Every upload goes through this one regional host unless tqapp.oss.endpoint names another.
        client = new OSSClient(context, System.getProperty("tqapp.oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com"), credentialProvider, conf);
    }

    /**
     * OSSClient相关配置
     */
    private ClientConfiguration createConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        return conf;
    }

    /**
     * Copies the four credential values out of the response once; the provider keeps them and
     * never asks the server again, so newer credentials need a new holder.
     */
    private OSSCredentialProvider createCredentialProvider(AliyunOssTokenResponse response) {
        final String access_key_id = response.getAccess_key_id();
        final String access_key_secret = response.getAccess_key_secret();
        final String security_token = response.getSecurity_token();
        final String expiration = response.getExpiration();
        return new StsCredentialProvider(this, access_key_id, access_key_secret, security_token, expiration);
    }

    /**
     * 获取阿里云oss token
     * @param type 请求的action
     * @return AliyunOssTokenResponse
     */
    public static AliyunOssTokenResponse fetchToken(int type) {
        // A message id is set on the request before sending; any failure is reported and null is
        // returned instead of throwing, so callers must check for null.
        AliyunOssTokenRequest request = RequestHelper.ensureMsgid(new AliyunOssTokenRequest());
        request.setAction(type);
        AliyunOssTokenResponse result = null;
        try {
            result = ApiClient.getInstance().send(tokenPath, request, AliyunOssTokenResponse.class);
        } catch (Exception e) {
            CrashHandler.reportError("OSSClient:", e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取阿里云oss token
     * @param request AliyunOssTokenRequest
     * @param callback AliyunOssTokenCall
     */
    public static void fetchTokenAsync(AliyunOssTokenRequest request, AliyunOssTokenCall callback) {
        try {
            // Exceptions thrown while starting the call are reported and swallowed, so this method
            // returns normally either way.
            ApiClient.getInstance().executeAsync(tokenPath, request, callback);
        } catch (Exception e) {
            CrashHandler.reportError("OSSClient:", e);
            e.printStackTrace();
        }
    }

    /**
     * 异步调用
     * @param request PutObjectRequest
     * @param callback OSSCompletedCallback
     * @return OSSAsyncTask
     */
    public OSSAsyncTask asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // A fresh metadata object replaces any metadata already on the request, so every object
        // goes up with the generic binary content type.
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentType("application/octet-stream"); // 设置内容类型
        request.setMetadata(meta);
        return client.asyncPutObject(request, callback);
    }

    /**
     * 同步上传文件
     * @param bucketName 阿里云空间名
     * @param fileName 上传到阿里云的文件名
     * @param localFile 本地文件路径
     * @return 是否成功
     */
    public boolean uploadFile(String bucketName, String fileName, String localFile) {
        boolean result = false;
        try {
            // putObject blocks until the upload ends, so this method has to be called off the UI
            // thread.
            PutObjectRequest putRequest = new PutObjectRequest(bucketName, fileName, localFile);
            PutObjectResult putResult = client.putObject(putRequest);
            int statusCode = putResult.getStatusCode();
            // Only status 200 counts as success; any other status, or any exception above, leaves
            // result false.
            if (statusCode == 200) {
                result = true;
            }
        } catch (Exception e) {
            CrashHandler.reportError("OSSClient:", e);
            e.printStackTrace();
        }
        return result;
    }
}
