/*
 * PagerAdapter that caches each page view by position in a SparseArray and calls the subclass's
 * newView only the first time a position is shown. A failure while building or adding a page is
 * reported and replaced by a red error TextView. That view is not cached, so the next
 * instantiation tries newView again. The views themselves serve as page keys, which
 * isViewFromObject compares by identity.
 */
package com.dalbemex.common.ui;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbemex.tqapp.CrashHandler;

public abstract class BaseViewPagerAdapter extends PagerAdapter {
	/** 视图列表 */
	protected SparseArray<View> mViews;
	
	public BaseViewPagerAdapter() {
		mViews = new SparseArray<View>();
	}

	private View createErrorView(ViewGroup container, int position,
			Exception exception) {
		TextView tv = new TextView(container.getContext());
		tv.setTextColor(Color.RED);
		tv.setText(String.format("%d. e: %s", position,
				exception.getLocalizedMessage()));
		container.addView(tv);
		return tv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page that instantiateItem returned, a cached view or an error page. A cached
		// view stays in mViews for reuse.
		container.removeView((View) object);
	}

	/**
	 * 获得页数
	 * @return 返回页数
	 */
	@Override
	public abstract int getCount();
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		try {
			view = mViews.get(position);
			if (view == null) {
				view = newView(position);
				mViews.put(position, view);
			}
			container.addView(view);
		} catch (Exception e) {
			CrashHandler.reportError("BaseViewPagerAdapter.getList", e);
			e.printStackTrace();
			view = createErrorView(container, position, e);
		}

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public abstract View newView(int position);
	
	public void notifyUpdateView(int position) {
		// updateView receives the cached view, or null if the page was never built, and its result
		// replaces the cache entry. getItemPosition is not overridden, so a page already attached
		// keeps its old view until it is instantiated again.
		View view = updateView(mViews.get(position), position);
		mViews.put(position, view);
		notifyDataSetChanged();
	}
	
	public View updateView(View view, int position) {
		return view;
	}

}
