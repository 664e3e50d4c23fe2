/*
 * Sends message 0 to the fragment's handler, so that a refresh requested from any thread runs
 * through RefreshHandler on that handler's thread.
 */
package com.dalbemex.tqapp.ui.user;

class RefreshMessageRunnable implements Runnable {
    final UserInfoEditFragment fragment;

    RefreshMessageRunnable(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(0);
    }
}
