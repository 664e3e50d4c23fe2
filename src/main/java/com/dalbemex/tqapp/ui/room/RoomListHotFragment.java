/*
 * Shows the hot room list in a pull-to-refresh scroll view. initView wires the listeners and then
 * calls dataInitialize, which puts the view into its refreshing state and asks RoomListService for
 * up to PAGE_SIZE rooms. RoomListDataHandler then calls bindData or executeFailure. A failure
 * shows an error state whose retry listener calls executeRefresh again, and pulling down or
 * pressing the refresh button repeats the load. A tap on a row joins that room.
 */
package com.dalbemex.tqapp.ui.room;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.modules.rooms.RoomGetListCallback;
import com.dalbemex.tqapp.modules.rooms.RoomGetListResponse;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.modules.rooms.RoomListService;
import com.dalbemex.tqapp.modules.talks.TalkCallHelper;
import com.dalbemex.tqapp.widget.ViewStateLayout;

/**
 * 热门房间列表
 */
public class RoomListHotFragment extends AppFragment implements AdapterView.OnItemClickListener {
    private static final String LOG_TAG = "RoomListHotFragment";
    
    /**
     * Number of rooms requested per load; a result holding at least this many rooms is also what
     * makes the refresh button visible.
     */
    public static final int PAGE_SIZE = 15;
    
    PullToRefreshScrollView pullRefreshView;
    private ListView listview;
    private Button btnRefresh;
    ViewStateLayout viewState;
    
    private RoomListAdapter listAdapter;
    
    protected RoomGetListCallback dataInitializeHandler = new RoomListDataHandler(this);
    
    
    /**
     * Ends the refresh spinner and shows the error state with a retry action. It is used when a
     * request cannot be sent, when the response is an error, and when the response holds no room
     * list.
     */
    final void executeFailure() {
        pullRefreshView.onRefreshComplete();
        ViewUtils.setVisible(viewState, true);
        
        if (viewState != null) {
            viewState.showError(new RoomRetryClickListener(this));
        }
    }
    
    @Override
    protected void assignViews() {
        pullRefreshView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_view);
        listview = (ListView) findViewById(R.id.listview);
        btnRefresh = (Button) findViewById(R.id.btn_refresh);
        viewState = (ViewStateLayout) findViewById(R.id.view_state);
    }
    
    protected void bindData(RoomGetListResponse result) {
        if (result.getRooms() == null) {
            executeFailure();
        } else {
            listAdapter.setItems(result.getRooms());
            // The button shows only when the result filled a page: 15 rooms shows it, 14 hides it.
            ViewUtils.setVisible(btnRefresh, result.getRooms().size() >= PAGE_SIZE);
        }
    }
    
    protected void dataInitialize() {
        pullRefreshView.setRefreshing();
        executeRefresh();
    }
    
    protected void executeRefresh() {
        // A false return is treated as a failed send, so the error state shows right away.
        if (!RoomListService.loadRoomList(PAGE_SIZE, dataInitializeHandler)) {
            executeFailure();
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.room_list_hot_fragment;
    }
    
    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
        
        listAdapter = new RoomListAdapter(this.getContext());
    }
    
    @Override
    protected void initView(View view) {
        ViewUtils.setVisible(btnRefresh, false);
        // Set a listener to be invoked when the list should be refreshed.
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshView.setOnRefreshListener(new RoomListRefreshListener(this));
        
        listview.setAdapter(listAdapter);
        
        ViewUtils.setOnClick(btnRefresh, this);
        listview.setOnItemClickListener(this);
        
        dataInitialize();
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        switch (v.getId()) {
        case R.id.btn_refresh:
            // Scrolls back to the top so the refresh header is visible while the reload runs.
            pullRefreshView.getRefreshableView().smoothScrollTo(0, 0);
            dataInitialize();
            break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RoomInfo item = listAdapter.getItem(position);
        if (item != null) {
            TalkCallHelper.joinRoom(getContext(), item, "");
        }
    }
}
