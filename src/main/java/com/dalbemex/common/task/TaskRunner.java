/*
 * Starts a TaskCallback's work in the background, using a new SimpleAsyncTask for each call.
 */
package com.dalbemex.common.task;

public class TaskRunner {

    public static void run(TaskCallback callback) {
        new SimpleAsyncTask(callback).execute();
    }
}
