/*
 * Turns the result of a logout request into a call on the AppFragmentSettings that created it.
 * Success, or an error whose code is in the listed set, goes to logoutSuccess; any other error
 * goes to logoutFailure.
 */
package com.dalbemex.tqapp.ui.app;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.auths.LogoutCall;
import com.dalbemex.tqapp.modules.auths.LogoutResponse;

class LogoutHandler extends LogoutCall {
    final AppFragmentSettings settings;

    LogoutHandler(AppFragmentSettings fragment) {
        this.settings = fragment;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Every error is logged, including codes that are then treated as success.
        CrashHandler.logError(AppFragmentSettings.LOG_TAG, errCode, errMsg);

        // these error codes still count as a completed logout
        switch (errCode) {
            case 2001:
            case 2002:
            case 2003:
            case 2004:
                settings.logoutSuccess();
                break;

            // Any code outside the listed four, for example 2005, ends in the failure toast and a
            // dismissed progress dialog.
            default:
                settings.logoutFailure();
                break;
        }
    }

    @Override
    public void onSuccess(LogoutResponse response) {
        settings.logoutSuccess();
    }
}
