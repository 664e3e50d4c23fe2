package com.dalbemex.common.bean;

/**
 * Success and failure both end in onCompleted.
 */
public class TaskCallback implements ResultCallback {
    @Override
    public void onSuccess() {
        onCompleted();
    }

    @Override
    public void onFailure() {
        onCompleted();
    }

    public void onCompleted() {
    }
}
