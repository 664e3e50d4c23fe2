/*
 * Page adapter over a List, one page per element, leaving page creation to the subclass through
 * newView.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BasePagerAdapter<T> extends BaseViewPagerAdapter {

	/** 数据 */
	protected List<T> mData;
	protected Context context;

	public BasePagerAdapter(Context context, List<T> data) {
		this.mData = data;
		this.context = context;
	}

	@Override
	public int getCount() {

		return this.mData.size();
	}

	public T getItem(int position) {
		// Positions outside the list return null rather than throwing.
		if (position >= 0 && position < mData.size()) {
			return mData.get(position);
		}
		return null;
	}

	/**
	 * 创建一个页面
	 * @param position 位置索引
	 * @return
	 */
	@Override
	public abstract View newView(int position);
	
}
