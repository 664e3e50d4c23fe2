/*
 * Shows the logged-in user's friends as a paged list below a header of shortcuts. The first page
 * is refreshed on every resume, and later pages are fetched by cursor. Three FriendListCallback
 * handlers, created in the constructor, route server responses back into contentDisplay and the
 * base class's completion and error hooks. onStart compares the current login with dataUserId: a
 * new user triggers a fetch, and a logout clears the rows. listData holds the last successful
 * response, and its next cursor drives dataLoading.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.BaseListAdapter;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppHeaderListFragment;
import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.friends.FriendGetListRequest;
import com.dalbemex.tqapp.modules.friends.FriendGetListResponse;
import com.dalbemex.tqapp.modules.friends.FriendListCallback;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.widget.ViewLoginRequire;

/**
 * 对于主列表界面，在界面加载、页面重新打开时，进行刷新数据。
 * 如果未登录的话，需要在用户登录后刷新数据。
 */
public class FriendMainFragment extends AppHeaderListFragment<SimpleUserInfo>
        implements AdapterView.OnItemLongClickListener {
    private static final String LOG_TAG = "FriendMainFragment";
    /**
     * Rows requested per page, for both refresh and next-page requests.
     */
    public static final int PAGE_SIZE = 50;

    private ViewLoginRequire loginRequire;
    private FriendMainListHeader listHeader;
    private ImageView toolbarAdd;


    /**
     * Owner of the rows now shown; 0 means no user. It is sent as uid on every request and
     * compared in onStart to detect a change of login.
     */
    private long dataUserId = 0L;
    /**
     * Starts as an empty response so dataLoading and dataLoadingIsAction have an object to read
     * before any data arrives. Only successful responses replace it.
     */
    private FriendGetListResponse listData = new FriendGetListResponse();
    private FriendListAdapter listAdapter;
    /**
     * Each handler holds a reference back to this fragment and calls its package-private hooks;
     * the same instance is reused for every request of its kind.
     */
    protected  FriendListCallback dataInitializeHandler;
    protected  FriendListCallback dataRefreshHandler;
    protected  FriendListCallback dataLoadingHandler;

    public FriendMainFragment() {
        dataInitializeHandler = new FriendMainInitHandler(this);
        dataRefreshHandler = new FriendMainRefreshHandler(this);
        dataLoadingHandler = new FriendMainLoadHandler(this);
    }

    /**
     * Applies a list response. It stores the response, pushes its users to the adapter with the
     * caller's update mode, then picks the footer state. Example: a total of 0 shows
     * list_data_empty; a total of 120 with no next page shows list_data_all; otherwise
     * showIndeterminateProgress(false) is called. A failed response only shows a toast and keeps
     * the old listData, so the next page is still requested from the previous cursor.
     */
    final void contentDisplay(FriendGetListResponse respData, int updateMode) {
        if(ApiUtils.isSuccess(respData)) {
            listData = respData;
            listAdapter.updateItems(listData.getUsers(), updateMode);
            LogHelper.debugFormat(LOG_TAG, "返回列表数据：%s", ApiUtils.describeListResponse(listData));
            if(ApiUtils.getTotalNumber(listData) <= 0) //没有数据
                listAdapter.setProgressState(R.string.list_data_empty, false);
            else if(!ApiUtils.hasNextPage(listData))
                listAdapter.setProgressState(R.string.list_data_all, false);
            else
                listAdapter.showIndeterminateProgress(false);
        } else { //失败
            ToastUtils.showToastRes(getContext(), R.string.request_fail);
        }
    }

    @Override
    protected void assignViews() {
        super.assignViews();
        loginRequire = (ViewLoginRequire) findViewById(R.id.login_require);
        toolbarAdd = (ImageView) findViewById(R.id.title_bar_add);
    }

    /**
     * Sends no request, because the first fetches happen in onStart and onResume, so
     * initialization is marked complete right away.
     */
    @Override
    protected void dataInitialize() {
        dataInitializeCompletion();
    }

    /**
     * Asks for the page after listData's next cursor for dataUserId. If the request cannot be
     * sent, loading is ended as completed, not as an error.
     */
    @Override
    protected void dataLoading() {
        FriendGetListRequest request = new FriendGetListRequest(PAGE_SIZE,
                ListRequest.ACTION_NEXT, listData.getNext_cursor());
        request.setUid(dataUserId);
        if(!FriendManager.sendFriendListRequest(request, dataLoadingHandler))
            dataLoadingCompletion();
    }

    /**
     * Next-page loading runs only while the last successful response reports another page.
     */
    @Override
    protected boolean dataLoadingIsAction() {
        return ApiUtils.hasNextPage(listData);
    }


    /**
     * 每次打开窗口、返回此窗口都刷新数据
     */
    @Override
    protected void dataRefresh() {
        // ACTION_TOP with cursor 0 asks for the first page again. A request that cannot be sent
        // goes through dataRefreshError, the same as a server error.
        FriendGetListRequest request = new FriendGetListRequest(PAGE_SIZE,
                ListRequest.ACTION_TOP, 0L);
        request.setUid(dataUserId);
        if(!FriendManager.sendFriendListRequest(request, dataRefreshHandler))
            dataRefreshError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.friend_main_fragment;
    }
    @Override
    protected BaseListAdapter<SimpleUserInfo> getListAdapter() {
        return listAdapter;
    }
    /**
     * listAdapter is created here, and initView and contentDisplay dereference it, so both depend
     * on this having run.
     */
    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
        listAdapter = new FriendListAdapter(getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ViewUtils.setOnClick(toolbarAdd, this);
        // Tapping the adapter's error row retries next-page loading through dataLoadingStart.
        listAdapter.setErrorClickListener(new FriendMainRetryListener(this));
    }
    @Override
    protected View newHeaderView() {
        // The header handles its own clicks, which open the search, following and follower
        // screens.
        listHeader = new FriendMainListHeader(getContext());
        return listHeader;
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_bar_add: //添加好友
                UserSearchActivity.showActivity(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogHelper.debugFormat(LOG_TAG, "onItemClickInternal: view=%s, position=%s, %s",
                view.getId(), position, id);
        // Positions include the header row, so row 1 maps to item 0. The null check skips a click
        // whose index has no user.
        SimpleUserInfo userInfo = listAdapter.getItem(position-1); //列表带有header，位置需减一
        if(userInfo != null)
            PageLauncher.showUserHome(getContext(),
                    UserInfoHelper.getUserId(userInfo), userInfo);
    }

    /**
     * Long presses are not consumed, so the list keeps its normal handling.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android runs this after onStart, so dataUserId already reflects the current login when
        // the refresh is sent.
        dataRefresh(); //每次回到窗口刷新数据
    }

    @Override
    public void onStart() {
        super.onStart();

        // Login state is checked on every start. When logged in, the login prompt is hidden; when
        // logged out, it is shown, the previous user is forgotten and their rows are dropped.
        if(LoginService.isLogin()) {
            loginRequire.bindData(false);
            // Fetches only when no user was loaded or the login has changed; a return by the same
            // user relies on the onResume refresh. Example: dataUserId 0 with login 42 calls
            // fetchFriendList for 42, while dataUserId 42 with login 42 skips the fetch.
            if(dataUserId <= 0 || dataUserId != LoginService.getUserId()) {
                //切换用户时，刷新数据
                dataUserId = LoginService.getUserId();
                // A request that cannot be sent is treated like a failed initialization.
                if(!FriendManager.fetchFriendList(LoginService.getUserId(), dataInitializeHandler))
                    dataInitializeFailure();
            }
        } else {
            loginRequire.bindData(true);
            dataUserId = 0L;
            if(listAdapter.getDataSize() > 0) //未登录，清除数据
                listAdapter.clearItems();
        }

    }


}
