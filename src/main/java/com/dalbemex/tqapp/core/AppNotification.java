/*
 * Reads and writes three notification preferences (shown at all, with sound, with vibration) as
 * booleans in AppConfig. Each getter defaults to true when its key has never been set, and each
 * setter writes the same key its getter reads.
 */
package com.dalbemex.tqapp.core;

import com.dalbemex.tqapp.AppConfig;

public class AppNotification {
    /**
     * 获取最近的系统通知是否可以显示
     * */
    public static boolean getEnabled() {
        return AppConfig.getConfig().getBoolean("user.NOTIFICATION_ACCEPT", true);
    }

    /**
     * 获取最近的系统通知是否需要声音
     * */
    public static boolean getNeedSound() {
        return AppConfig.getConfig().getBoolean("user.NOTIFICATION_SOUND", true);
    }

    /**
     * 获取最近的系统通知是否需要振动
     * */
    public static boolean getNeedVibrator() {
        // This key carries an extra "USER_" prefix unlike the other two; the setter below must use
        // exactly the same string or the value written will never be read.
        return AppConfig.getConfig().getBoolean("user.USER_NOTIFICATION_VIBRATION", true);
    }

    /**
     * 重置对象的配置信息
     * */
    public static void resetConfig() {
        // Only the enabled flag is restored; the sound and vibration settings keep their current
        // values.
        setEnabled(true);
    }

    /**
     * 设置系统通知的接收属性
     * */
    public static void setEnabled(boolean enabled) {
        AppConfig.getConfig().setBoolean("user.NOTIFICATION_ACCEPT", enabled);
    }

    /***
     * 设置系统通知的声音需求
     */
    public static void setNeedSound(boolean needSound) {
        AppConfig.getConfig().setBoolean("user.NOTIFICATION_SOUND", needSound);
    }

    /***
     * 设置系统通知的振动需求
     */
    public static void setNeedVibrator(boolean needVibrator) {
        AppConfig.getConfig().setBoolean("user.USER_NOTIFICATION_VIBRATION", needVibrator);
    }

}
