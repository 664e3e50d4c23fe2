package com.dalbemex.tqapp.modules.aliyun.oss;

import com.dalbemex.tqapi.DalbemexRequest;

/**
 * Asks for temporary OSS credentials; action tells what they are for (200 tweet pictures, 0 avatar).
 */
public class AliyunOssTokenRequest extends DalbemexRequest {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
