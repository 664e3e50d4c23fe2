package com.dalbemex.common.bean;

/**
 * Result of an operation that carries no data.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure();
}
