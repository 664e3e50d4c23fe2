/*
 * List adapter for simple user entries. Each row is inflated from user_list_item and bound by a
 * new UserListItemHolder, which ignores the item passed when the holder is created.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.view.View;

import com.dalbemex.common.ui.ItemBinder;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.BaseListAdapter;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;

public class UserListAdapter extends BaseListAdapter<SimpleUserInfo> {
    public UserListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_list_item;
    }

    @Override
    protected ItemBinder<SimpleUserInfo> createHolder(View view, SimpleUserInfo item) {
        return new UserListItemHolder(view);
    }
}
