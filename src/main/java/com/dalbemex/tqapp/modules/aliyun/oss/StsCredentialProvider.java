/*
 * Supplies the OSS SDK with the fixed temporary credentials of one token response.
 * getFederationToken wraps the key id, secret, security token and expiration captured at
 * construction into a new OSSFederationToken on each call, so the credentials stay the same for
 * the life of this provider; the holder reference is only stored.
 */
package com.dalbemex.tqapp.modules.aliyun.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

/**
 * 阿里云获取Token类
 */
class StsCredentialProvider extends OSSFederationCredentialProvider {

    final String accessKeyId;    //阿里云accessKeyId
    final String accessKeySecret;    //阿里云accessKeySecret
    final String securityToken;    //阿里云securityToken
    final String expiration;    //阿里云token过期时间
    final OssClientHolder holder;

    StsCredentialProvider(OssClientHolder holder, String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        super();
        this.holder = holder;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    /**
     * 实现federationToken方法，返回AK信息
     * @return OSSFederationToken oss token 对象
     */
    @Override
    public OSSFederationToken getFederationToken() {
        return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
    }

}
