/*
 * Adapts a list of RoomInfo to RoomListItemView rows on top of BaseListAdapter. newView builds a
 * fresh row and fills it, and bindView refills a reused row with the item at its position.
 */
package com.dalbemex.tqapp.ui.room;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalbemex.tqapp.base.BaseListAdapter;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;

/**
 * 房间列表
 * 
 */
public class RoomListAdapter extends BaseListAdapter<RoomInfo> {
    public RoomListAdapter(Context context) {
        super(context);
    }
    
    private void bindItemView(RoomListItemView itemView, RoomInfo item) {
        // When the view or the item is null, binding is skipped and the row keeps whatever it
        // showed before.
        if (itemView == null || item == null)
            return;
        itemView.bindData(item);
    }
    
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        RoomInfo item = getItem(position);
        // Always builds a new view. bindView casts convertView, so it must come from here.
        RoomListItemView itemView = new RoomListItemView(parent.getContext());
        bindItemView(itemView, item);
        return itemView;
    }
    
    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        RoomInfo item = getItem(position);
        bindItemView((RoomListItemView) convertView, item);
    }
    
}
