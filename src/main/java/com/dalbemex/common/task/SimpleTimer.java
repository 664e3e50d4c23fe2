package com.dalbemex.common.task;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class SimpleTimer {

    private Timer timer;
    private TimerTask task;

    public void work() {
        Log.d("SimpleTimer","work()");
    }

    /**
     * Reuses the timer from initTimer if present. Each call adds a task calling work after delay,
     * then every interval milliseconds.
     */
    public void schedule(long delay, long interval) {
        if (timer == null) {
            timer = new Timer();
        }
        task = new SimpleTimerTask(this);
        timer.schedule(task, delay, interval);
    }

    public void initTimer(boolean isDaemon) {
        timer = new Timer(isDaemon);
    }

    /**
     * Returns true when nothing was scheduled.
     */
    public boolean cancel() {
        boolean cancelled = true;
        if (task != null && timer != null) {
            cancelled = task.cancel();
            timer.cancel();
            task = null;
            timer = null;
        }
        return cancelled;
    }
}
