/*
 * Lists the logged-in user's followers, using the paging fields and handlers inherited from
 * UserListFragment, and opens a follower's home page when a row is tapped. After each response,
 * the activity title is rebuilt with the follower total.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.common.PageLauncher;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.friends.FollowerGetListRequest;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserGetListResponse;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.user.UserListFragment;

public class FollowerListFragment extends UserListFragment {
    public FollowerListFragment() {
        // Required empty public constructor
    }

    private long getUserId() {
        return LoginService.getUserId();
    }

    /**
     * A count of zero or more is formatted into the counted title, so 12 gives the counted title
     * with 12. A negative count gives the plain title, which showActivity gets by passing -1.
     */
    protected static String getTitle(Context context, long count) {
        if (count >= 0L) {
            return String.format(ResourceUtils.getString(context, R.string.actionbar_title_follower_good), count);
        } else {
            return ResourceUtils.getString(context, R.string.actionbar_title_follower);
        }
    }


    public static void showActivity(Context context) {
        UserListFragment.showActivity(context, FollowerListFragment.class, null, getTitle(context, -1L));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    @Override
    protected void contentDisplay(UserGetListResponse result, int updateMode) {
        super.contentDisplay(result, updateMode);
        // Runs for any non-null result, successful or not. A negative total falls back to the
        // plain title through getTitle.
        if (result != null) {
            getActivity().setTitle(getTitle(getContext(), result.getTotal_number() ));
        }
    }

    @Override
    protected void dataInitialize() {
        // PAGE_SIZE rows per page. The first page starts at cursor 0; load-more uses
        // ACTION_NEXT and the last next cursor.
        FollowerGetListRequest request = new FollowerGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0);
        request.setUid(getUserId());
        if (FriendManager.fetchFollowerList(request, dataInitializeHandler)) {
            // Unlike the other two requests, a true return here also calls dataRefreshStart.
            dataRefreshStart();
        } else {
            dataInitializeFailure();
        }
    }

    @Override
    protected void dataLoading() {
        // Load-more resumes from the next cursor held in the inherited listInfo.
        FollowerGetListRequest request = new FollowerGetListRequest(PAGE_SIZE, ListRequest.ACTION_NEXT, listInfo.getNext_cursor());
        request.setUid(getUserId());
        if (FriendManager.fetchFollowerList(request, dataLoadingHandler)) {

        } else {
            dataLoadingCompletion();
        }
    }

    @Override
    protected void dataRefresh() {
        FollowerGetListRequest request = new FollowerGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0);
        request.setUid(getUserId());
        // Refresh repeats the first-page request but sends the result to dataRefreshHandler.
        if (FriendManager.fetchFollowerList(request, dataRefreshHandler)) {

        } else {
            dataRefreshError();
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SimpleUserInfo item = listAdapter.getItem(position);
        // Rows without an item are ignored. Otherwise the home page gets both the user id and the
        // list item.
        if (item != null) {
            PageLauncher.showUserHome(getContext(), UserInfoHelper.getUserId(item), item);
        }
    }

}
