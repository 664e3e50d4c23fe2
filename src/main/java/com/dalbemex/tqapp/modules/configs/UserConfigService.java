/*
 * Stores a user's bound phone number in the app's key-value config, under a key built from a fixed
 * name and the user id. The single instance subscribes to the event bus once init is called, and
 * each EventUserConfigUpdate then writes the event's phone number for the event's user. The static
 * readers look the number up either for the logged-in user or for a given user id, and return an
 * empty string when nothing is stored. setConfigToLocal and getConfigFromLocal share one lock,
 * while getBindPhoneno reads without it.
 */
package com.dalbemex.tqapp.modules.configs;

import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.bean.BaseEmptyInfo;
import com.dalbemex.common.config.IConfig;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.keys.PrefKeys;
import com.dalbemex.tqapp.bus.configs.EventUserConfigUpdate;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.auths.LoginService;

/**
 * 用户配置信息
 */
public class UserConfigService extends BaseEmptyInfo {

    private static final String LOG_TAG = "UserConfigService";

    /**
     * Keeps the write in setConfigToLocal and the read in getConfigFromLocal from interleaving.
     */
    private static final Object lockConfig = new Object();
    private static UserConfigService mInstance = new UserConfigService();
    public static UserConfigService getInstance(){
        return mInstance;
    }




    /**
     * 获取手机号
     */
    public static String getBindPhoneno() {
        String ret = "";

        // Uses the current login's user id, so after the user changes the same call reads a
        // different key.
        long userId = LoginService.getUserId();
        String key = PrefKeys.formatKey("user.CONFIG_BIND_PHONENO", userId);
        ret = AppConfig.getConfig().getString(key, "");

        return ret;
    }

    /**
     * 本地是否有手机号
     */
    public static boolean isBindPhoneno() {
        return !TextUtils.isEmpty(getBindPhoneno());
    }

    /**
     * 保存到本地
     */
    public static void setConfigToLocal(long userId, UserConfigInfo configInfo) {
        LogHelper.debugFormat(LOG_TAG, "保存用户配置数据：UserId=%s", userId);

        synchronized (lockConfig) {
            // A null configInfo still causes a write, using a new UserConfigInfo's phone number,
            // so it overwrites the stored value rather than skipping it.
            UserConfigInfo info = configInfo != null ? configInfo : new UserConfigInfo();
            try {
                String key = PrefKeys.formatKey("user.CONFIG_BIND_PHONENO", userId);
                AppConfig.getConfig().setString(key, info.getPhoneno());
            } catch (Exception e) {
                CrashHandler.reportError("UserConfigService.setConfigToLocal", e);
            }
        }
    }

    public static UserConfigInfo getConfigFromLocal(long userId) {
        final IConfig config = AppConfig.getConfig();
        synchronized (lockConfig) {
            UserConfigInfo configInfo = new UserConfigInfo();
            try {
                String key = PrefKeys.formatKey("user.CONFIG_BIND_PHONENO", userId);
                // A missing key gives an empty string; if an exception is thrown, the returned
                // info keeps UserConfigInfo's default number.
                configInfo.setPhoneno(config.getString(key,""));
            } catch (Exception e) {
                CrashHandler.reportError("UserConfigService.getConfigForLocal", e);
            }
            return configInfo;
        }
    }

    @Subscribe
    public void onEventUserConfigUpdate(EventUserConfigUpdate event) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：EventUserConfigUpdate=%s", event.toString());
        setConfigToLocal(event.getUserId(), event.getConfigInfo());
    }


    public void init() {
        // Update events reach onEventUserConfigUpdate only after this registration.
        BusService.register(this);
    }
}
