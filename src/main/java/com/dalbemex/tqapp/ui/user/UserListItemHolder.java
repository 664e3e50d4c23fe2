/*
 * Binds one user-list row: the avatar with its user id, and the display name. The description view
 * is always cleared and hidden here. The views are looked up once in the constructor, so the
 * layout must contain all three ids.
 */
package com.dalbemex.tqapp.ui.user;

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
    private TextView nameView;
    private TextView descView;

    public UserListItemHolder(View rootView) {
        avatarView = (UserAvatarView) rootView.findViewById(R.id.user_avatar);
        nameView = ((TextView)rootView.findViewById(R.id.username));
        descView = ((TextView)rootView.findViewById(R.id.user_description));
    }

    @Override
    public void bind(SimpleUserInfo item) {
        // A null item leaves the row's views as they were.
        if (item != null) {
            avatarView.bindData(UserInfoHelper.getAvatarOrDefault(item),
                    UserInfoHelper.getUserId(item));

            ViewUtils.setText(nameView, UserInfoHelper.getDisplayName(item));
            // The text is blanked before the view is hidden, so no earlier description stays in
            // it.
            ViewUtils.setText(descView, "");
            ViewUtils.setVisible(descView, false);
        }
    }
}
