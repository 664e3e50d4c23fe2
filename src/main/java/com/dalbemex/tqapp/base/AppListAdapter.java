/*
 * Abstract list adapter of the app; it passes its context unchanged to BaseListAdapter.
 */
package com.dalbemex.tqapp.base;

import android.content.Context;

/**
 * 带底部加载状态的列表Adapter基类
 */
public abstract class AppListAdapter<T> extends BaseListAdapter<T> {

    public AppListAdapter(Context context) {
        super(context);
    }
}
