/*
 * Base class for user-info editors that keeps a context. Its updateUserInfo forwards an updated
 * user to UserInfoEditFragment's shared success handler.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;

import com.dalbemex.tqapp.modules.users.UserMyInfo;

public abstract class UserInfoEditBase {
    private Context context;

    public UserInfoEditBase(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    protected void updateUserInfo(UserMyInfo user) {
        UserInfoEditFragment.onUserInfoUpdateSuccess(getContext(), user);
    }
}
