/*
 * Base adapter that inflates each item view, asks a subclass hook for an ItemBinder, stores that
 * binder as the view's tag and binds the item. bindView later rebinds a view through the tag. The
 * loading view is created once and cached.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class HolderAdapter<T> extends BaseListAdapter<T> {
	private View cachedView;

	public HolderAdapter(Context ctx) {
		super(ctx);
	}

	public HolderAdapter(Context ctx, ArrayList<T> data) {
		super(ctx, data);
	}

	@Override
	protected View newView(int position, View convertView, ViewGroup parent) {
		T t = getItem(position);

		View itemView = inflateItemView(position, convertView, parent);

		// The default createHolder returns null, so no tag is set and bindView then does nothing
		// for that view.
		ItemBinder<T> binder = createHolder(itemView, t);
		if (null != binder) {
			itemView.setTag(binder);
			binder.bind(t);
		}

		return itemView;
	}


	@Override
	protected View createLoadingView(View convertView, ViewGroup parent) {
		// Only the first call's convertView and parent are used; every later call returns the same
		// view.
		if (null == cachedView) {
			cachedView = createProgressView(convertView, parent);
		}
		return cachedView;
	}

	protected abstract View createProgressView(View convertView, ViewGroup parent);

	protected ItemBinder<T> createHolder(View itemRoot, T t) {
		return null;
	}

	@Override
	protected void bindView(int position, View convertView, ViewGroup parent) {
		T t = getItem(position);
		ItemBinder tag = (ItemBinder) convertView.getTag();
		if (tag != null) {
			tag.bind(t);
		}
	}

	protected View inflateItemView(int position,View convertView,ViewGroup parent) {
		// Inflating with a null root ignores the layout root's layout_ attributes. getLayoutId
		// returns 0 unless a subclass overrides it.
		return getInflater().inflate(getLayoutId(),null);
	}

	protected int getLayoutId() {
		return 0;
	}
}
