/*
 * Runs a TaskCallback's work off the UI thread and then reports back through onSuccess with the
 * returned value, or through onError with the caught exception. The result and the error are kept
 * in fields between the background step and onPostExecute. The Boolean returned by the background
 * step chooses which callback runs. Failures are also reported to CrashHandler.
 */
package com.dalbemex.common.task;

import android.os.AsyncTask;

import com.dalbemex.tqapp.CrashHandler;

class SimpleAsyncTask extends AsyncTask {

    private final TaskCallback callback;
    private Object result;
    private Exception error;

    public SimpleAsyncTask(TaskCallback callback) {
        this.callback = callback;
    }

    protected Boolean runInBackground(Object... params) {
        try {
            result = callback.work();
            return true;
        } catch (Exception e) {
            CrashHandler.reportError("SimpleAsyncTask.doInBackground", e);
            error = e;
            return false;
        }
    }

    protected void deliverResult(Boolean success) {
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onError(error);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return runInBackground(params);
    }

    @Override
    protected void onPostExecute(Object success) {
        deliverResult((Boolean)success);
    }
}
