/*
 * Base Application that can finish all activities through ActivityStack and kill its own process,
 * and that reads its version name and code from its own PackageInfo. That PackageInfo is looked up
 * again on each version call.
 */
package com.dalbemex.common.application;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import com.dalbemex.common.ui.ActivityStack;

public class BaseApplication extends Application {

    /** Finishes every activity and ends the process. */
    public void appExit() {
        ActivityStack.getInstance().finishAllActivities();
        Process.killProcess(Process.myPid());
    }

    public PackageInfo getPackageInfo() {
        try {
            // Flags 0 ask for no extra package data; the lookup is of this app's own package.
            // NameNotFoundException turns into a null return.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getAppVersionName() {
        return getPackageInfo().versionName;
    }

    public int getAppVersionCode() {
        return getPackageInfo().versionCode;
    }
}
