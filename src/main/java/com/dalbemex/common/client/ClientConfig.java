package com.dalbemex.common.client;

/**
 * Client settings shared by the HTTP layer: the app-info string sent as the User-Agent.
 */
public class ClientConfig {
    private static final ClientConfig instance = new ClientConfig();

    private String appInfo;

    public static ClientConfig getInstance() {
        return instance;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }
}
