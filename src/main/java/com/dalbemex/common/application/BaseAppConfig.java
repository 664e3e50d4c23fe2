package com.dalbemex.common.application;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalbemex.common.config.IConfig;
import com.dalbemex.common.config.PreferenceConfig;
import com.dalbemex.common.util.UuidHelper;

/**
 * The app's settings (a private preferences file) and the ids it sends to its server.
 */
public class BaseAppConfig {
    private static final String KEY_CLIENT_ID = "app.clientid";

    private final Context context;
    private final IConfig baseConfig;

    public BaseAppConfig(Context context) {
        this.context = context;
        this.baseConfig = new PreferenceConfig(context, "app_config");
    }

    public IConfig getBaseConfig() {
        return baseConfig;
    }

    /** A random id made on first use and kept for the life of the install. */
    public String getClientId() {
        String clientId = baseConfig.getString(KEY_CLIENT_ID, null);
        if (TextUtils.isEmpty(clientId)) {
            clientId = UuidHelper.randomId();
            baseConfig.setString(KEY_CLIENT_ID, clientId);
        }
        return clientId;
    }

    /** The device's ANDROID_ID, or the client id where there is none. */
    public String getDeviceId() {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(deviceId) ? getClientId() : deviceId;
    }
}
