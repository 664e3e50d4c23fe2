/*
 * Wraps a single ProgressDialog, created in the constructor and reused for every message the
 * helper shows.
 */
package com.dalbemex.common.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalbemex.common.util.ResourceUtils;

public class ProgressDialogHelper {

    private ProgressDialog progressDialog;
    private Context context;

    public ProgressDialogHelper(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(this.context);
    }

    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            // The dialog is closed with cancel rather than dismiss, so a cancel listener on it
            // would also run; none is set here.
            progressDialog.cancel();
        }
    }

    public void showResMessage(int messageRes) {
        // The dialog cannot be closed with the back key.
        showResMessageCancelable(messageRes, false);
    }

    public void showResMessageCancelable(int messageRes, boolean cancelable) {
        String message = ResourceUtils.getString(context, messageRes);
        showMessage(message, cancelable);
    }

    public void showMessage(String message, boolean cancelable) {
        // A dialog that is already showing is closed before the new message and cancelable flag
        // are applied and the dialog is shown again.
        dismissProgress();
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }
}
