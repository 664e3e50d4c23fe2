/*
 * Base Fragment that pairs a SwipeRefreshLayout for pull-to-refresh with a plain ListView that
 * loads more when scrolling stops at the last row. Both actions call abstract hooks, dataRefresh
 * and dataLoading, guarded by the isRefreshing and isMoreLoading flags; only the matching
 * completion or error methods clear them. Setup runs assignViews, then initView, which registers
 * listeners, creates the adapter through getListAdapter and calls dataInitialize. mAdapter is null
 * until then, so callbacks that touch the adapter need initView first.
 */
package com.dalbemex.common.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.R;

public abstract class BaseSwipeListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private static final String LOG_TAG = "BaseSwipeListFragment";
    private SwipeRefreshLayout swiperefreshlayout;
    private ListView listview;
    private BaseListAdapter<T> mAdapter;
    private boolean isRefreshing = false;
    private boolean isMoreLoading = false;

    private void closeRefreshLayout() {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setEnabled(true);
        }
    }

    /**
     * Disables the layout so no second swipe starts until closeRefreshLayout; it needs assignViews
     * to have found the layout.
     */
    private void displayRefreshLayout() {
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setEnabled(false);
    }

    private void setViewOnListener() {
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // Item clicks reach this fragment with positions unshifted, unlike BaseListFragment.
        listview.setOnItemClickListener(this);
        listview.setOnScrollListener(this);
    }

    @Override
    protected void assignViews() {
        swiperefreshlayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        listview = (ListView) findViewById(R.id.listview);
    }

    /**
     * 初次数据加载
     */
    protected abstract void dataInitialize();

    /**
     * 初始化数据完成
     */
    protected void dataInitializeCompletion() {
        LogHelper.debug(LOG_TAG, "dataInitializeCompletion()");

        mAdapter.dataUpdateCompletion();
    }

    /**
     * 初始化数据失败
     */
    protected void dataInitializeFailure() {
        LogHelper.debug(LOG_TAG, "dataInitializeFailure()");

        mAdapter.dataUpdateFailure();
    }

    /**
     * 加载数据
     */
    protected abstract void dataLoading();

    /**
     * 加载成功后调用
     */
    protected void dataLoadingCompletion() {
        LogHelper.debug(LOG_TAG, "dataLoadingCompletion");

        isMoreLoading = false;

        mAdapter.dataUpdateCompletion();
    }

    /**
     * 加载失败后调用
     */
    protected void dataLoadingError() {
        LogHelper.debug(LOG_TAG, "dataLoadingError");

        isMoreLoading = false;

        mAdapter.dataUpdateFailure();
    }

    /**
     * 判断是否要加载数据
     *
     * @return 返回false，则不加载数据
     */
    protected boolean dataLoadingIsAction() {
        return true;
    }

    /**
     * 加载数据开始
     */
    protected void dataLoadingStart() {
        LogHelper.debug(LOG_TAG, "dataLoadingStart");

        // Ignored while a load-more runs; without a later dataLoadingCompletion or
        // dataLoadingError, no further loads start.
        if (!isMoreLoading) {
            if (!dataLoadingIsAction()) {
                LogHelper.debug(LOG_TAG, "dataLoadingStart(): dataLoadingIsAction()=false");
                return;
            }

            // Set before dataLoading, so a completion reported synchronously inside it is not
            // undone.
            isMoreLoading = true;

            this.setDataLoadingStartState();

            dataLoading();
        }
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

        // Jumps to the first row before refreshing when the adapter has any row, the footer
        // included.
        if (mAdapter.getCount() > 0) {
            listview.setSelection(0);
        }

        if (!isRefreshing) {
            isRefreshing = true;

            displayRefreshLayout();
            dataRefresh();
        } else {
            closeRefreshLayout();
        }
    }

    @Override
    protected abstract int getLayoutId();

    protected abstract BaseListAdapter<T> getListAdapter();

    protected ListView getListView() {
        return listview;
    }

    protected void initListView() {
        // initialize list view
        mAdapter = getListAdapter();
        listview.setAdapter(mAdapter);
    }

    @Override
    protected void initView(View contentView) {
        setViewOnListener();
        initListView();
        dataInitialize();
    }

    protected boolean isMoreLoading() {
        return isMoreLoading;
    }

    protected boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position,
                                     long id);

    @Override
    public void onRefresh() {
        LogHelper.debug(LOG_TAG, "onRefresh()");
        dataRefreshStart();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The scroll listener is set in setViewOnListener before initListView assigns mAdapter, so
        // events in that gap are skipped.
        if (mAdapter == null) {
            return;
        }

        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 如果滚动到最后一行，则认为到达底部
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    dataLoadingStart();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
        }

    }

    /**
     * Override to change what happens just before dataLoading; by default it only calls
     * dataUpdateStart on the adapter.
     */
    protected void setDataLoadingStartState() {
        mAdapter.dataUpdateStart();
    }
}
