// Stand-in for the Alibaba mobileim SDK environment store (not served by any registry): always ONLINE.
package com.alibaba.tcms.env;

import android.content.Context;

public class YWEnvManager {
    public static YWEnvType getEnv(Context context) {
        return YWEnvType.ONLINE;
    }
}
