package com.dalbemex.common.task;

public interface TaskCallback {

    /**
     * Do the task. Throws an exception if process fails.
     * @return the result of the task
     * @throws Exception if the task fails
     */
    public Object work() throws Exception;

    /**
     * Called on the main thread with the value work returned.
     */
    public void onSuccess(Object result);

    public void onError(Exception ex);
}
