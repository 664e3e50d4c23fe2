/*
 * Adds a non-selectable header view from newHeaderView to the list before the base list setup in
 * super.initView runs.
 */
package com.dalbemex.common.ui;

import android.view.View;

public abstract class BaseHeaderListFragment<T> extends BaseListFragment<T> {

    protected abstract View newHeaderView();

    @Override
    protected void initView(View view) {
        // 设置headerView
        getListView().addHeaderView(newHeaderView(), null, false);

        super.initView(view);
    }

}
