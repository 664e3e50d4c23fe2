/*
 * Feeds SimpleUserInfo items to the main friend list. Each row is a FriendListItemView built in
 * code rather than inflated from a layout. newView creates and fills a fresh view, while bindView
 * refills a recycled one with the item at its new position.
 */
package com.dalbemex.tqapp.ui.friend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalbemex.tqapp.base.AppListAdapter;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;

/**
 * 主好友列表Adapter。
 */
public class FriendListAdapter extends AppListAdapter<SimpleUserInfo> {

    public FriendListAdapter(Context context) {
        super(context);
    }

    /**
     * Binds the new view at once, so a freshly created row already shows its user.
     */
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        FriendListItemView view = new FriendListItemView(getContext());
        view.bindData(getItem(position));
        return view;
    }

    /**
     * This casts its view to FriendListItemView, so newView must keep returning that type.
     */
    @Override
    protected void bindView(int position, View view, ViewGroup parent) {
        ((FriendListItemView)view).bindData(getItem(position));
    }
}
