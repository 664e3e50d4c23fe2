/*
 * Base Fragment around a SwipeRefreshLayout. A swipe calls onRefresh, which starts dataRefresh in
 * the subclass, and the subclass ends it with dataRefreshCompletion or dataRefreshError. The
 * isRefreshing flag stops a second refresh from starting while one runs.
 */
package com.dalbemex.common.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.R;

/**
 * 下拉刷新基础Fragment
 */
public abstract class BasePullRefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /** 日志TAG */
    private static final String LOG_TAG = "BasePullRefreshFragment";
    private SwipeRefreshLayout swiperefreshlayout;
    private boolean isRefreshing = false;

    /**
     * 关闭刷新
     */
    private void closeRefreshLayout() {
        // Null-checked, so it does nothing when the layout was not found.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setEnabled(true);
        }
    }

    /**
     * 显示刷新
     */
    private void displayRefreshLayout() {
        // Disabling the layout blocks another swipe until closeRefreshLayout enables it again.
        // Unlike closeRefreshLayout, this needs assignViews to have found the layout.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * 设置监听器
     */
    private void setViewOnListener() {
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    @Override
    protected void assignViews() {
        swiperefreshlayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
    }

    /**
     * 初次数据加载
     */
    protected abstract void dataInitialize();

    /**
     * 初始化数据完成
     */
    protected void dataInitializeCompletion() {
    }

    /**
     * 初始化数据失败
     */
    protected void dataInitializeFailure() {
    }

    /**
     * 刷新数据
     */
    protected abstract void dataRefresh();

    /**
     * 刷新数据成功后调用
     */
    protected void dataRefreshCompletion() {
        LogHelper.debug(LOG_TAG, "dataRefreshCompletion");

        isRefreshing = false;
        closeRefreshLayout();
    }

    /**
     * 刷新数据发生错误后调用
     */
    protected void dataRefreshError() {
        LogHelper.debug(LOG_TAG, "dataRefreshError");

        isRefreshing = false;
        closeRefreshLayout();
    }

    /**
     * 刷新数据开始
     */
    protected void dataRefreshStart() {
        LogHelper.debug(LOG_TAG, "dataRefreshStart");

        // A call while a refresh runs starts nothing. It hides the indicator and re-enables
        // swiping, while isRefreshing stays true until completion or error is reported.
        if (!isRefreshing) {
            isRefreshing = true;
            displayRefreshLayout();
            dataRefresh();
        } else {
            closeRefreshLayout();
        }
    }

    /**
     * 获取刷新状态
     *
     * @return
     */
    public boolean getIsRefreshing() {
        return isRefreshing;
    }

    @Override
    protected abstract int getLayoutId();

    @Override
    protected void initView(View contentView) {
        setViewOnListener();
        // dataInitialize does not show the refresh indicator; only dataRefreshStart does.
        dataInitialize();
    }

    @Override
    public void onRefresh() {
        LogHelper.debug(LOG_TAG, "onRefresh()");
        dataRefreshStart();

    }
}
