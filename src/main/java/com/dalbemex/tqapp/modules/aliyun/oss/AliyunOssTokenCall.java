/*
 * Response handler that has JsonResponseHandler parse replies into AliyunOssTokenResponse objects.
 */
package com.dalbemex.tqapp.modules.aliyun.oss;

import com.dalbemex.tqapi.JsonResponseHandler;

public class AliyunOssTokenCall extends JsonResponseHandler<AliyunOssTokenResponse> {

    public AliyunOssTokenCall() {
        super(AliyunOssTokenResponse.class);
    }

}
