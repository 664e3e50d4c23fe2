/*
 * Compound row view for a friend. It inflates its own layout, shows the bound user's avatar and
 * display name, and starts a call to that user when the call area is tapped. bindData stores the
 * user that onClick later passes to TalkCallHelper.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.ui.ActivityStack;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.talks.TalkCallHelper;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.widget.UserAvatarView;

public class FriendListItemView extends LinearLayout implements View.OnClickListener{
    private UserAvatarView userAvatar;

    private TextView username;

    private TextView userDescription;

    private RelativeLayout callLayout;

    private SimpleUserInfo userInfo;

    public FriendListItemView(Context context) {
        super(context);
        init();
    }

    public FriendListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FriendListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here. The layout is inflated into this view, so its children must be
     * looked up before the click listener is set on callLayout.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.friend_list_item_view, this);
        assignViews();
        ViewUtils.setOnClick(callLayout, this);
    }

    private void assignViews() {
        userAvatar = (UserAvatarView)findViewById(R.id.user_avatar);
        username = (TextView)findViewById(R.id.username);
        userDescription = (TextView)findViewById(R.id.user_description);
        callLayout = (RelativeLayout)findViewById(R.id.call_layout);
    }


    /**
     * The description is always cleared and hidden. A null user resets the avatar to an empty
     * value with id 0 and blanks the name, and it is still stored for onClick.
     */
    public void bindData(SimpleUserInfo user) {
        userInfo = user;
        if (user != null) {
            userAvatar.bindData(UserInfoHelper.getAvatarOrDefault(user), UserInfoHelper.getUserId(user));
            ViewUtils.setTextString(username, UserInfoHelper.getDisplayName(user));
            ViewUtils.setTextString(userDescription, "");
            ViewUtils.setVisible(userDescription, false);
        } else {
            userAvatar.bindData("", 0L);
            ViewUtils.setTextString(username, "");
            ViewUtils.setVisible(userDescription, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_layout:
                // Uses the activity on top of ActivityStack and the user from the last bindData
                // call.
                TalkCallHelper.startFriendCall(ActivityStack.getInstance().currentActivity(), userInfo);

                break;
        }
    }
}
