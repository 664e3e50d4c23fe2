// Stand-in for the Alibaba TCMS environment store (not served by any registry): always ONLINE.
package com.alibaba.tcms.env;

import android.content.Context;

public class EnvManager {
    private static final EnvManager instance = new EnvManager();

    public static EnvManager getInstance() {
        return instance;
    }

    public TcmsEnvType getCurrentEnvType(Context context) {
        return TcmsEnvType.ONLINE;
    }
}
