/*
 * Callback that tells a page whether an avatar update succeeded, so it can refresh.
 */
package com.dalbemex.tqapp.ui.user;

public interface UserInfoRefreshListener {
    void onRefreshUserInfoListener(boolean isSuccess);
}
