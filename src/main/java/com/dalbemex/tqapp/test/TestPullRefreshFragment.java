/*
 * Test screen for the pull-to-refresh widget. Views are found in assignViews and the adapter is
 * made in initVariable, and initView depends on both to wire the pull gesture and a refresh
 * button. Either trigger ends in executeRefresh, which starts a new GetDataTask that later fills
 * the list and stops the spinner.
 */
package com.dalbemex.tqapp.test;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.ui.room.RoomListAdapter;

public class TestPullRefreshFragment extends AppFragment {

    private static final String LOG_TAG = "TestPUllRefreshFragment";
    private Button btnRefresh;
    private ListView listview;
    /**
     * Package-private so GetDataTask can set the adapter's items and end the refresh.
     */
    PullToRefreshScrollView pullRefreshView;
    RoomListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.room_list_hot_fragment;
    }

    @Override
    protected void assignViews() {
        pullRefreshView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_view);
        listview = (ListView) findViewById(R.id.listview);
        btnRefresh = (Button)findViewById(R.id.btn_refresh);
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
        listAdapter = new RoomListAdapter(getContext()) ;
    }

    @Override
    protected void initView(View rootView) {
        // Only pulling down from the top starts a refresh.
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshView.setOnRefreshListener(new RefreshListener(this));
        listview.setAdapter(listAdapter);
        ViewUtils.setOnClick(btnRefresh, this);
    }

    protected void executeRefresh() {
        // A new task is made per refresh, because an AsyncTask instance can execute only once.
        new GetDataTask(this).execute();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_refresh:
                // The button shows the refresh indicator itself, then loads data the same way a
                // pull would.
                pullRefreshView.setRefreshing();
                executeRefresh();
                break;
        }
    }

}
