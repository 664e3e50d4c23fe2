package com.dalbemex.common.bean;

/**
 * An item of a single-choice list: its value, display text and selected state.
 */
public class SelectItemInfo {
    private int value;
    private String text;
    private boolean selected;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
