/*
 * Drives app updates through the Baidu auto-update SDK. checkUpdate runs TestingAgent's check,
 * then the SDK's interactive update flow, and reports SDK failures to CrashHandler. forceUpdate
 * asks the SDK for the update state and picks one of three outcomes in its callback: install an
 * already-downloaded package, start the SDK's update flow, or show a toast that the app is
 * current. init delegates to initUpdate.
 */
package com.dalbemex.tqapp.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.CrashHandler;

/**
 * 程序升级控制流程（也可以认为是下载安装过程）
 * */
public class AppUpdateService {
    private final static String LOG_TAG = "AppUpdateService";

    /**
     * 手工检测
     * */
    public static void checkUpdate(final Activity context) {
        // Called outside the try block, so an exception here propagates to the caller and the SDK
        // check below does not run.
        TestingAgent.checkUpdate(context);
        try {
            // Only SDK failures are caught and reported as errors tagged
            // "AppUpdateService.checkUpdate"; the completion callback just logs.
            BDAutoUpdateSDK.uiUpdateAction(context, new UICheckUpdateCallback() {
                @Override
                public void onCheckComplete() {
                    LogHelper.debug(LOG_TAG, "onCheckComplete");
                }
            });
        } catch (Exception ex) {
            CrashHandler.reportError(LOG_TAG + ".checkUpdate", ex);
        }
    }

    /**
     * 强制更新
     * */
    public static void forceUpdate(final Context context) {
        LogHelper.debug(LOG_TAG, "forceUpdate");

        // 检测新版本客户端，没有新版本TOAST
        BDAutoUpdateSDK.cpUpdateCheck(context, new CPCheckUpdateCallback() {
            @Override
            public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
                // 判断是否有新版下载
                if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                    BDAutoUpdateSDK.cpUpdateInstall(context, infoForInstall.getInstallPath());
                }else{
                    // Update info without an installer means a newer version exists but is not yet
                    // downloaded, so the SDK's own update flow handles it.
                    if(info != null) {
                        BDAutoUpdateSDK.asUpdateAction(context, new UICheckUpdateCallback() {
                            @Override
                            public void onCheckComplete() {
                                LogHelper.debug(LOG_TAG, "forceUpdate.onCheckComplete");
                            }
                        });
                    }else{
                        // 提醒已经是最新版本
                        ToastUtils.showToastText(context, "当前已是最新版本");
                    }
                }
            }
        });
    }


    /**
     * 启动系统时的检测过程
     * */
    public static void init(Context context) {
        initUpdate(context);
    }

    private static void initUpdate(final Context context) {
    }

}
