/*
 * Opens a full-size preview of the profile owner's avatar when it is tapped. A tap before the home
 * info has loaded is ignored, and after loading both the large image and the regular URL are
 * passed to the preview.
 */
package com.dalbemex.tqapp.ui.user;

import android.view.View;

import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.page.ImagePreviewActivity;

class UserHomeAvatarClickListener implements View.OnClickListener {
    final UserHomeView view;

    UserHomeAvatarClickListener(UserHomeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (this.view.userHomeInfo != null) {
            ImagePreviewActivity.showActivity(this.view.getContext(),
                    UserInfoHelper.getAvatarLarge(this.view.userHomeInfo.getUser()),
                    UserInfoHelper.getAvatarUrl(this.view.userHomeInfo.getUser()));
        }
    }
}
