/*
 * The retry button restarts loading of the user list through dataLoadingStart.
 */
package com.dalbemex.tqapp.ui.user;

import android.view.View;

class UserListRetryListener implements View.OnClickListener {
    final UserListFragment fragment;

    UserListRetryListener(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dataLoadingStart();
    }
}
