/*
 * Adapter base over a list supplied by the caller. getView gets a ViewHolder for the position from
 * ViewHolder.get with the fixed layout id, passes it with the item to the subclass's bindItem, and
 * returns the holder's root view. The list is kept by reference, not copied, and must not be null
 * because getCount reads its size.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalbemex.tqapp.ui.customphotos.ViewHolder;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected final int layoutId;
    public Context context;
    protected LayoutInflater inflater;


    public ItemListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void bindItem(ViewHolder holder, T t);


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = obtainHolder(position, convertView, parent);
        T t = getItem(position);
        bindItem(viewHolder, t);
        return viewHolder.getRootView();
    }

    private ViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }
}
