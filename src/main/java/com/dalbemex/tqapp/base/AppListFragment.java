/*
 * List fragment that overlays a state view on the pull-to-refresh list layout. The view is made
 * visible before the list initializes, closed when the first data load completes, and switched to
 * an error with a retry listener when it fails. Retry shows a loading message and starts the load
 * again.
 */
package com.dalbemex.tqapp.base;

import android.view.View;

import com.dalbemex.common.ui.BaseListFragment;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.widget.ViewStateLayout;

public abstract class AppListFragment<T> extends BaseListFragment<T> {
    private ViewStateLayout viewState;
    
    @Override
    protected void assignViews() {
        super.assignViews();
        // Null if the layout has no such id; the completion and failure callbacks check for that.
        viewState = (ViewStateLayout) findViewById(R.id.view_state);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_listview_pullrefresh_;
    }
    
    @Override
    protected void initView(View v) {
        ViewUtils.setVisibility(viewState, View.VISIBLE);
        super.initView(v);
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void dataInitializeCompletion() {
        super.dataInitializeCompletion();
        if (viewState != null) {
            viewState.close();
        }
    }
    
    @Override
    public void dataInitializeFailure() {
        super.dataInitializeFailure();
        if (viewState != null) {
            viewState.showError(new RetryClickListener(this));
        }
    }
    
    protected void onDataInitializeFailureClickRetry() {
        viewState.showLoading(R.string.view_state_loading);
        dataInitialize();
    }
    
}
