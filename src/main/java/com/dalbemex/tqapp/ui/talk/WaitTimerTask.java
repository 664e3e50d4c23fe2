/*
 * Countdown used by the call-wait screen: it ignores progress ticks, and only a countdown reported
 * as done closes the activity through onWaitTimeout.
 */
package com.dalbemex.tqapp.ui.talk;

import com.dalbemex.common.task.CountdownTask;

class WaitTimerTask extends CountdownTask {
    final TalkCallwaitActivity activity;

    WaitTimerTask(TalkCallwaitActivity activity) {
        this.activity = activity;
    }

    protected void updateProgress(Long... milliseconds) {
    }

    @Override
    protected void onDone(Boolean done) {
        if (done) {
            activity.onWaitTimeout();
        }
    }
}
