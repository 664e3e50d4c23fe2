/*
 * Reads device facts: the status bar height, a summary of the model and Android version, and the
 * default display size from the WindowManager.
 */
package com.dalbemex.common.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class DeviceHelper {

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {

        // Fallback that is returned when any step of the reflective lookup below throws.
        int statusBarHeight = 38;

        try {
            // Reads the status_bar_height resource id from the platform's internal dimen class by
            // reflection, then resolves it to pixels through the context's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int statusBarId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight =  context.getResources().getDimensionPixelSize(statusBarId);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }


    /**
     * Produces the model, then ",SDK " with the API level, then ",RELEASE" followed directly by
     * the release string with no space in between.
     */
    public static String getDeviceInfo() {
        return new StringBuffer().append(Build.MODEL)
                .append(",SDK " + Build.VERSION.SDK_INT)
                .append(",RELEASE" + Build.VERSION.RELEASE)
                .toString();
    }

    /**
     * Returns the width and height in pixels, as filled in by Display.getSize for the default
     * display.
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Point point = new Point();
        Display display = windowManager.getDefaultDisplay();
        display.getSize(point);
        return point;
    }

    public static int getScreenWidth(Context context) {
       return getScreenSize(context).x;
    }
}
