/*
 * A TaskCallback that passes completion, after success or failure, on to the overridable
 * onComplete.
 */
package com.dalbemex.common.bean;

public class CompletionCallback extends TaskCallback {
    @Override
    public void onCompleted() {
        onComplete();
    }

    public void onComplete() {
    }
}
