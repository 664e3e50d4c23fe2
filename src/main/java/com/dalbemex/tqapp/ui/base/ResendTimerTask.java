/*
 * On each tick, turns the activity's stopwatch time into whole seconds and posts either the
 * remaining count or a finish message. Because the seconds are truncated, 59.9 s elapsed still
 * shows 1 second; at 60 s the countdown ends.
 */
package com.dalbemex.tqapp.ui.base;

import android.os.Message;

import com.dalbemex.common.task.SimpleTimer;

class ResendTimerTask extends SimpleTimer {
    final BaseSmsVerifyCodeActivity activity;

    ResendTimerTask(BaseSmsVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void work() {

        int elapsed = (int) (activity.stopWatch.getTime() / 1000);
        // resend becomes available again after SMS_RESEND_DELAY seconds
        if (elapsed < BaseSmsVerifyCodeActivity.SMS_RESEND_DELAY) {
            activity.timerHandler.sendMessage(Message.obtain(activity.timerHandler, 1,
                    BaseSmsVerifyCodeActivity.SMS_RESEND_DELAY - elapsed, 0));
        } else {
            activity.timerHandler.sendMessage(Message.obtain(activity.timerHandler, 2, 0, 0));
        }
    }
}
