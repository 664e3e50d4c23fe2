/*
 * Timer task that, on each run, calls work on the SimpleTimer that created it.
 */
package com.dalbemex.common.task;

import java.util.TimerTask;

class SimpleTimerTask extends TimerTask {

    final SimpleTimer owner;

    SimpleTimerTask(SimpleTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.work();
    }
}
