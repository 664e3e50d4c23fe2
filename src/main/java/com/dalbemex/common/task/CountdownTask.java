/*
 * Background task that polls the elapsed time about every 100 ms and publishes the elapsed
 * milliseconds as progress. It stops when the target from the first execute argument is reached or
 * the task is cancelled. countdown returns true on reaching the target and false on cancellation.
 * onPostExecute passes that result to onDone, an empty hook for subclasses.
 */
package com.dalbemex.common.task;

import android.os.AsyncTask;

import org.apache.commons.lang3.time.StopWatch;

public class CountdownTask extends AsyncTask {

    protected Boolean countdown(Long... time) {
        long timeMillis = time[0].intValue();
        StopWatch watch = new StopWatch();
        watch.start();
        while(!isCancelled()) {
            long currentMillis = watch.getTime();
            // Progress is published before the target check, so the last value reported is at or
            // above the target.
            publishProgress(currentMillis);
            if (currentMillis >= timeMillis) {
                return true;
            }
            SleepHelper.sleep(100);
        }

        return false;
    }

    protected void onDone(Boolean done) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        return countdown(((Number) params[0]).longValue());
    }

    @Override
    protected void onPostExecute(Object done) {
        onDone((Boolean) done);
    }
}
