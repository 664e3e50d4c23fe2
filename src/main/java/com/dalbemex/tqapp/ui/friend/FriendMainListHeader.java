/*
 * Header view placed above the friend list. It inflates friend_main_list_header into itself and
 * sends taps on its three rows to other screens: new friend opens user search, following opens the
 * following list, and follower opens the follower list. All three constructors call initView, so
 * the layout is inflated and the listeners attached whether the view is built from code or from
 * XML.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;

/**
 * 好友列表Filter头部
 */
public class FriendMainListHeader extends LinearLayout implements View.OnClickListener {
    private static final String LOG_TAG = "FriendMainListHeader";

    private LinearLayout itemNewFriend, itemFollowing, itemFollower;

    public FriendMainListHeader(Context context) {
        super(context);
        initView();
    }

    public FriendMainListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FriendMainListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run after inflation; before it, findViewById finds none of these rows.
     */
    private void assignViews() {
        itemNewFriend = (LinearLayout) findViewById(R.id.item_new_friend);
        itemFollowing = (LinearLayout) findViewById(R.id.item_following);
        itemFollower = (LinearLayout) findViewById(R.id.item_follower);
    }

    private void initView() {
        // Inflates the children directly into this LinearLayout, which serves as the layout's
        // root.
        LayoutInflater.from(getContext()).inflate(R.layout.friend_main_list_header, this);
        assignViews();

        ViewUtils.setOnClick(itemNewFriend, this);
        ViewUtils.setOnClick(itemFollowing, this);
        ViewUtils.setOnClick(itemFollower, this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_new_friend: //新的朋友
                UserSearchActivity.showActivity(getContext());
                break;
            case R.id.item_following: //我关注的人列表
                FollowingListFragment.showActivity(getContext());
                break;
            case R.id.item_follower: //我的粉丝列表
                FollowerListFragment.showActivity(getContext());
                break;
            default:
                break;
        }
    }
}
