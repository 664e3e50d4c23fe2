/*
 * Receives the result of a report request and shows it as a toast on the ReportActivity that
 * started it.
 */
package com.dalbemex.tqapp.ui.helps;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.helps.JubaoCall;
import com.dalbemex.tqapp.modules.helps.JubaoResponse;
import com.dalbemex.tqapp.CrashHandler;

class ReportResultHandler extends JubaoCall {
    final ReportActivity activity;

    ReportResultHandler(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode, String errmsg) {
        CrashHandler.logError("ReportActivity", errCode, errmsg);

        // When ApiUtils.isValidId accepts the code, the server message is shown as is; otherwise
        // the generic request-failure string is shown. The error is logged through CrashHandler in
        // both cases.
        if (ApiUtils.isValidId(errCode)) {
            ToastUtils.showToastText(activity, errmsg);
        } else {
            ToastUtils.showToastRes(activity, R.string.system_request_fail);
        }
    }

    @Override
    public void onSuccess(JubaoResponse response) {
        // The success response is serialized to JSON only for the debug log.
        LogHelper.debug("ReportActivity", JsonUtils.toJson(response));
        ToastUtils.showToastRes(activity, R.string.report_success_des);
    }
}
