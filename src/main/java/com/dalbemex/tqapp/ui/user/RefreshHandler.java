/*
 * Runs user info reloads on the thread of this handler's looper. A message whose what is 0 calls
 * the fragment's refreshUserInfo, and other codes are ignored.
 */
package com.dalbemex.tqapp.ui.user;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final UserInfoEditFragment fragment;

    RefreshHandler(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                fragment.refreshUserInfo();
                break;
        }
    }
}
