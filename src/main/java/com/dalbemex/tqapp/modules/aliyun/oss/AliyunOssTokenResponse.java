/*
 * Holds the temporary storage credentials returned by the token request, as a DalbemexResponse
 * with plain getters and setters.
 */
package com.dalbemex.tqapp.modules.aliyun.oss;

import com.dalbemex.tqapi.DalbemexResponse;

public class AliyunOssTokenResponse extends DalbemexResponse {
    /**
     * OssClientHolder reads only the key id, key secret, security token and expiration from this
     * object; bucket_name and object_directory are not read by it.
     */
    private String access_key_id;
    private String access_key_secret;
    private String bucket_name;
    /**
     * Kept as a string and passed unchanged into OSSFederationToken by StsCredentialProvider; no
     * parsing or checking happens on this side.
     */
    private String expiration;
    private String object_directory;
    private String security_token;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getObject_directory() {
        return object_directory;
    }

    public String getSecurity_token() {
        return security_token;
    }

    public void setAccess_key_id(String access_key_id) {
        this.access_key_id = access_key_id;
    }

    public void setAccess_key_secret(String access_key_secret) {
        this.access_key_secret = access_key_secret;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setObject_directory(String object_directory) {
        this.object_directory = object_directory;
    }

    public void setSecurity_token(String security_token) {
        this.security_token = security_token;
    }
}
