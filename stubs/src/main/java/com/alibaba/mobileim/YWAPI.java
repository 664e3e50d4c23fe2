// Stand-in for the Alibaba mobileim SDK entry point (not served by any registry).
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {
    // Kept by init; the kits build their screen intents with it.
    static Application application;

    public static void enableSDKLogOutput(boolean enable) {
    }

    public static void init(Application app, String appKey) {
        application = app;
    }

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        return new YWIMKit();
    }
}
