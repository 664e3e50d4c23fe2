/*
 * When a task succeeds, removes the row at the stored adapter position from
 * FollowingListFragment's list, so the row disappears without the list being reloaded.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.common.bean.TaskCallback;

/**
 * 成功后从关注列表中移除该项
 */
class FollowingRemoveCallback extends TaskCallback {
    final FollowingListFragment fragment;
    final int position;

    FollowingRemoveCallback(FollowingListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        fragment.listAdapter.removeItemAt(position);
    }
}
