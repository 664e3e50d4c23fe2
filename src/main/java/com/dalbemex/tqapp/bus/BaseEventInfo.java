package com.dalbemex.tqapp.bus;

/**
 * Base of bus events that record who posted them.
 */
public class BaseEventInfo {
    private String source = "";

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
