/*
 * Callback that fills an item view from one data item.
 */
package com.dalbemex.common.ui;

public interface ItemBinder<T> {
    public void bind(T t);
}
