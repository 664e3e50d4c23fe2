/*
 * Shows the logged-in user's block list page by page and lets a tapped user be unblocked after a
 * confirmation dialog. Initialize and refresh request the first page, and load-more requests from
 * the last response's next cursor. Each of these three paths has its own BlackListCallback that
 * hands results back to the fragment. contentDisplay merges each successful page into the adapter,
 * keeps the response in listInfo for paging, and sets the list footer state.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.BaseListAdapter;
import com.dalbemex.common.ui.BaseListFragment;
import com.dalbemex.common.ui.DialogUtils;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.friends.BlackGetListRequest;
import com.dalbemex.tqapp.modules.friends.BlackListCallback;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserGetListResponse;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

public class BlackUsersFragment extends BaseListFragment<SimpleUserInfo> {

    private static final String LOG_TAG = "BlackUsersFragment";

    private final static int PAGE_SIZE = 30;


    /**
     * Starts as an empty response, so dataLoading and dataLoadingIsAction have an object to read
     * before the first page arrives. It is replaced only on success.
     */
    private UserGetListResponse listInfo = new UserGetListResponse();

    BlackUserListAdapter listAdapter;


    /**
     * A failed response shows a toast and leaves both the items and listInfo unchanged. On
     * success, a total of zero or less gives the empty message, and no next page gives the
     * all-loaded message. Otherwise only showIndeterminateProgress(false) is called.
     */
    final void contentDisplay(UserGetListResponse result, int updateMode){
        if (!ApiUtils.isSuccess(result)) {
            ToastUtils.showToastRes(getContext(), R.string.request_fail);
            return;
        }
        listAdapter.updateItems(result.getUsers(), updateMode);
        listInfo = result;
        LogHelper.debugFormat(LOG_TAG, "返回列表数据：总数=%d, next_cursor=%d, prev_cursor=%d", listInfo.getTotal_number(), listInfo.getNext_cursor(), listInfo.getPrevious_cursor());

        long total = ApiUtils.getTotalNumber(listInfo);
        if (total <= 0L) {
            listAdapter.showIndeterminateProgress(true);
            listAdapter.setProgressState(R.string.list_data_empty, false);
        } else if (!ApiUtils.hasNextPage(listInfo)) {
            listAdapter.showIndeterminateProgress(true);
            listAdapter.setProgressState(R.string.list_data_all, false);
        } else {
            listAdapter.showIndeterminateProgress(false);
        }
    }


    /**
     * Unblocks blackUserId for the logged-in user; the callback gets position so it can update that row.
     */
    final void removeBlackUser(long uid, long blackUserId, int position) {
        // The owner of the block list is read from LoginService at call time.
        FriendManager.removeBlack(getContext(), LoginService.getUserId(), blackUserId, new BlackUsersRemoveCallback(this, position));
    }



    public static void showActivity(Context context) {
        SimpleBackActivity.showActivity(context, BlackUsersFragment.class, new Bundle(), ResourceUtils.getString(context, R.string.actionbar_title_friend_black));
    }

    /**
     * Each request type routes its result through its own callback, and all three hold this
     * fragment.
     */
    protected BlackListCallback dataInitializeHandler = new BlackUsersInitHandler(this);
    protected BlackListCallback dataRefreshHandler =new BlackUsersRefreshHandler(this);
    protected BlackListCallback dataLoadingHandler = new BlackUsersLoadHandler(this);
    public BlackUsersFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
        // The adapter is created here, so getListAdapter returns null if it is called before
        // initVariable.
        listAdapter = new BlackUserListAdapter(getContext());
    }

    @Override
    protected void assignViews() {
        super.assignViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.black_users_fragment;
    }

    @Override
    protected BaseListAdapter<SimpleUserInfo> getListAdapter() {
        return listAdapter;
    }

    @Override
    protected void dataInitialize(){
        // The first page and refresh start at cursor 0 with ACTION_TOP; load-more sends
        // ACTION_NEXT with the last next cursor.
        BlackGetListRequest request = new BlackGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0);
        request.setUid(LoginService.getUserId());
        // On false, the failure path runs at once. On true, nothing happens here and the handler
        // delivers the result later.
        if (FriendManager.fetchBlackList(request, dataInitializeHandler)) {

        } else {
            dataInitializeFailure();
        }
    }

    @Override
    protected void dataLoading(){
        // Continues from the next cursor of the last successful page. A false return ends the
        // loading state straight away.
        BlackGetListRequest request = new BlackGetListRequest(PAGE_SIZE, ListRequest.ACTION_NEXT, listInfo.getNext_cursor());
        request.setUid(LoginService.getUserId());
        if (FriendManager.fetchBlackList(request, dataLoadingHandler)) {

        } else {
            dataLoadingCompletion();
        }
    }

    @Override
    protected boolean dataLoadingIsAction(){
        // Load-more runs only while the last stored response reports a next page.
        return ApiUtils.hasNextPage(listInfo);
    }

    @Override
    protected void dataRefresh(){
        // Sends the same first-page request as dataInitialize, but the result goes to
        // dataRefreshHandler and a false return goes through dataRefreshError.
        BlackGetListRequest request = new BlackGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0);
        request.setUid(LoginService.getUserId());
        if (FriendManager.fetchBlackList(request, dataRefreshHandler)) {

        } else {
            dataRefreshError();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SimpleUserInfo item = listAdapter.getItem(position);
        long uid = UserInfoHelper.getUserId(item);
        // Only a non-null item opens the confirm dialog. Its listener carries the user id and the
        // row position for the unblock.
        if (item != null) {
            DialogUtils.showConfirmByIdWithCancel(getContext(), R.string.system_dialog_title, R.string.friend_toast_remove_black_confirm, new RemoveBlackUserClickListener(this, uid, position), null);
        }
    }


}
