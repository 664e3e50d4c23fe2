/*
 * Adapts SimpleUserInfo rows for the blacklist screen: each row is inflated from
 * black_users_list_item and handed to a UserListItemHolder, which fills in the avatar and display
 * name.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.Context;
import android.view.View;

import com.dalbemex.common.ui.ItemBinder;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppListAdapter;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;

/**
 * 黑名单列表Adapter
 */
public class BlackUserListAdapter extends AppListAdapter<SimpleUserInfo> {

    public BlackUserListAdapter(Context context) {
        super(context);
    }

    /**
     * itemData is not used here; the returned holder gets each row's user later through bind.
     */
    @Override
    protected ItemBinder<SimpleUserInfo> createHolder(View root, SimpleUserInfo itemData) {
        return new UserListItemHolder(root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.black_users_list_item;
    }
}
