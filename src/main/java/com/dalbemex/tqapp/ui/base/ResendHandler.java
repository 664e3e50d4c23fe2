/*
 * Applies ResendTimerTask's messages to the activity on the thread that created this handler, so
 * the timer's work never touches views itself; arg1 carries the remaining seconds.
 */
package com.dalbemex.tqapp.ui.base;

import android.os.Handler;
import android.os.Message;

class ResendHandler extends Handler {
    final BaseSmsVerifyCodeActivity activity;

    ResendHandler(BaseSmsVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1: countdown update, 2: countdown finished
        switch (msg.what) {
            case 1:
                activity.displayResendStatus( msg.arg1);
                break;
            case 2:
                activity.stopResendStopwatch();
                break;
        }
    }
}
