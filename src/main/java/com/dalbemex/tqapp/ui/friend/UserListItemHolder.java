/*
 * Binds one user row in the blacklist adapter. The avatar and name views are looked up once in the
 * constructor, and each bind fills them from the given user.
 */
package com.dalbemex.tqapp.ui.friend;

import android.view.View;
import android.widget.TextView;

import com.dalbemex.common.ui.ItemBinder;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.widget.UserAvatarView;

public class UserListItemHolder implements ItemBinder<SimpleUserInfo> {
    private UserAvatarView avatarView;
    private TextView usernameView;

    public UserListItemHolder(View view) {
        this.avatarView = (UserAvatarView) view.findViewById(R.id.user_avatar);
        this.usernameView = (TextView) view.findViewById(R.id.username);
    }

    /**
     * Each bind sets the avatar image and user id, turns off avatar clicks, and shows the user's
     * display name.
     */
    @Override
    public void bind(SimpleUserInfo userInfo) {
        avatarView.bindData(UserInfoHelper.getAvatarOrDefault(userInfo),
                UserInfoHelper.getUserId(userInfo));
        avatarView.setClickEnabled(false);
        ViewUtils.setText(usernameView, UserInfoHelper.getDisplayName(userInfo));
    }
}
