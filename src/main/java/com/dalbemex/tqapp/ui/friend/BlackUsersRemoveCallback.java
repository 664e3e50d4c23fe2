/*
 * After a blacklist removal task succeeds, runs the base TaskCallback success handling and then
 * deletes the row at the stored position from the fragment's adapter.
 */
package com.dalbemex.tqapp.ui.friend;

import com.dalbemex.common.bean.TaskCallback;

/**
 * 移除成功后从黑名单列表中删除该项
 */
class BlackUsersRemoveCallback extends TaskCallback {
    final BlackUsersFragment fragment;
    /**
     * Adapter index of the row to delete, fixed when the callback is created.
     */
    final int position;

    BlackUsersRemoveCallback(BlackUsersFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();

        fragment.listAdapter.removeItemAt(position);
    }


}
