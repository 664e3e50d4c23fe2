/*
 * Adds one int payload to the shared status fields; it stays 0 when nothing sets it.
 */
package com.dalbemex.tqapi;

/**
 * Response carrying one int value.
 */
public class Int32Response extends DalbemexResponse {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
