/*
 * Lists the users the logged-in user follows, with paging and handlers inherited from
 * UserListFragment. A tap opens the user's home page, and a long press offers to unfollow through
 * FriendManager. Every onResume reruns the first-page request, and the title shows the following
 * total once a response reports one.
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
import com.dalbemex.tqapp.modules.friends.FollowingGetListRequest;
import com.dalbemex.tqapp.modules.friends.FriendManager;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserGetListResponse;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.user.UserListFragment;

public class FollowingListFragment extends UserListFragment implements AdapterView.OnItemLongClickListener {
    public FollowingListFragment() {
        // Required empty public constructor
    }

    private long getUserId() {
        return LoginService.getUserId();
    }

    /**
     * A count of zero or more is formatted into the counted title. A negative count gives the
     * plain title, which showActivity gets by passing -1.
     */
    protected static String getTitle(Context context, long count) {
        if (count >= 0L) {
            return String.format(ResourceUtils.getString(context, R.string.actionbar_title_following_good), count);
        } else {
            return ResourceUtils.getString(context, R.string.actionbar_title_following);
        }
    }


    public static void showActivity(Context context) {
        UserListFragment.showActivity(context, FollowingListFragment.class, null, getTitle(context, -1L));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Long presses go to onItemLongClick below, while taps use onItemClick.
        getListView().setOnItemLongClickListener(this);
    }

    @Override
    protected void contentDisplay(UserGetListResponse result, int updateMode) {
        super.contentDisplay(result, updateMode);
        if (result != null) {
            // Unlike the follower list, a negative total leaves the current title unchanged.
            if (result.getTotal_number() >= 0L) {
                getActivity().setTitle(getTitle(getContext(), result.getTotal_number()));
            }
        }

    }

    @Override
    protected void dataInitialize() {
        FollowingGetListRequest request = new FollowingGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0);
        request.setUid(getUserId());
        if (FriendManager.fetchFollowingList(request, dataInitializeHandler)) {
            // On a true return the refresh state starts. On false, the initialize failure path
            // runs at once.
            dataRefreshStart();
        } else {
            dataInitializeFailure();
        }
    }

    @Override
    protected void dataLoading() {
        // Load-more resumes from the next cursor kept in the inherited listInfo.
        FollowingGetListRequest request = new FollowingGetListRequest(PAGE_SIZE, ListRequest.ACTION_NEXT, listInfo.getNext_cursor());
        request.setUid(getUserId());
        if (FriendManager.fetchFollowingList(request, dataLoadingHandler)) {

        } else {
            dataLoadingCompletion();
        }
    }

    @Override
    protected void dataRefresh() {
        FollowingGetListRequest request = new FollowingGetListRequest(PAGE_SIZE, ListRequest.ACTION_TOP, 0);
        request.setUid(getUserId());
        if (FriendManager.fetchFollowingList(request, dataRefreshHandler)) {

        } else {
            dataRefreshError();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SimpleUserInfo item = listAdapter.getItem(position);
        if (item != null) {
            PageLauncher.showUserHome(getContext(), UserInfoHelper.getUserId(item), item);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before indexing the adapter, so long-pressing
        // position 3 acts on item 2. FollowingRemoveCallback receives that shifted index.
        position = position - 1;
        SimpleUserInfo item = listAdapter.getItem(position);
        if (item != null) {
            FriendManager.showRemoveFollowingDialog(getContext(), getUserId(), UserInfoHelper.getUserId(item), new FollowingRemoveCallback(this, position));
        } else {
            // Returning false leaves the long press unconsumed when there is no item at the
            // shifted index.
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from the first page every time the fragment resumes, such as after
        // returning from another screen.
        dataRefresh();
    }
}
