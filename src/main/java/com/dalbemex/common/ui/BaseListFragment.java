/*
 * Base Fragment for a pull-to-refresh list. A PullToRefreshListView from the layout drives refresh
 * through RefreshListenerWrapper and load-more through LoadMoreListenerWrapper, while the subclass
 * supplies the adapter and the data work. The flags isRefreshing and isMoreLoading stop a second
 * refresh or load-more from starting while one runs. Each flag is set by its start method and
 * cleared only when the subclass reports completion or error. assignViews must run before
 * initView, and initView before any callback that touches mAdapter.
 */
package com.dalbemex.common.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.R;

public abstract class BaseListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String LOG_TAG = "BaseListFragment";

    private PullToRefreshListView pullRefreshView;
    private BaseListAdapter<T> mAdapter;
    private boolean isRefreshing = false;
    private boolean isMoreLoading = false;

    @Override
    protected void assignViews() {
        pullRefreshView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }

    /**
     * 初次数据加载
     */
    protected abstract void dataInitialize();

    /**
     * 初始化数据完成
     */
    public void dataInitializeCompletion() {
        LogHelper.debug(LOG_TAG, "dataInitializeCompletion()");

        mAdapter.dataUpdateCompletion();
    }

    /**
     * 初始化数据失败
     */
    public void dataInitializeFailure() {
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
    public void dataLoadingCompletion() {
        LogHelper.debug(LOG_TAG, "dataLoadingCompletion");

        isMoreLoading = false;

        mAdapter.dataUpdateCompletion();
    }

    /**
     * 加载失败后调用
     */
    public void dataLoadingError() {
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
    public void dataLoadingStart() {
        LogHelper.debug(LOG_TAG, "dataLoadingStart");

        // A call while a load-more is running is ignored. The subclass must call
        // dataLoadingCompletion or dataLoadingError, or no later load ever starts.
        if (!isMoreLoading) {
            if (!dataLoadingIsAction()) {
                LogHelper.debug(LOG_TAG, "dataLoadingStart(): dataLoadingIsAction()=false");
                return;
            }

            // The flag is set before dataLoading, so a completion reported synchronously inside it
            // is not overwritten afterwards.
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
    public void dataRefreshCompletion() {
        LogHelper.debug(LOG_TAG, "dataRefreshCompletion");

        isRefreshing = false;
        pullRefreshView.onRefreshComplete();
    }

    /**
     * 刷新数据发生错误后调用
     */
    public void dataRefreshError() {
        LogHelper.debug(LOG_TAG, "dataRefreshError");

        isRefreshing = false;

        pullRefreshView.onRefreshComplete();
    }

    /**
     * 刷新数据开始
     */
    protected void dataRefreshStart() {
        LogHelper.debug(LOG_TAG, "dataRefreshStart");

        // get adapter count
        if (mAdapter.getCount() > 0) {
            getListView().setSelection(0);
        }

        if (!isRefreshing) {
            isRefreshing = true;

            // Shows the indicator only when the view is not already in its refreshing state, as it
            // is when a pull gesture started this call.
            if (!pullRefreshView.isRefreshing()) {
                pullRefreshView.setRefreshing(true);
            }

            dataRefresh();
        } else {
            // A second trigger while a refresh runs starts nothing and only dismisses the
            // indicator it raised; isRefreshing stays true until the first refresh reports back.
            pullRefreshView.onRefreshComplete();
        }
    }

    @Override
    protected abstract int getLayoutId();

    protected abstract BaseListAdapter<T> getListAdapter();

    protected ListView getListView() {
        return pullRefreshView.getRefreshableView();
    }

    @Override
    protected void initView(View contentView) {
        //下拉刷新
        pullRefreshView.setOnRefreshListener(new RefreshListenerWrapper(this));

        //滑动到最后一个Item时的监听器
        pullRefreshView.setOnLastItemVisibleListener(new LoadMoreListenerWrapper(this));

        // initialize list view
        mAdapter = getListAdapter();
        ListView lv = getListView();
        lv.setAdapter(mAdapter);
        // Clicks go through ItemClickPositionAdapter, which shifts positions down by one before
        // calling onItemClick.
        lv.setOnItemClickListener(new ItemClickPositionAdapter(this));

        // Runs last so the adapter and listeners exist when initial data arrives.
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

    protected void setDataLoadingStartState() {
        mAdapter.dataUpdateStart();
    }
}
