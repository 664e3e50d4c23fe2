/*
 * Base adapter for a ListView backed by a caller-supplied List, with an optional trailing progress
 * row. While indeterminateProgress is on, getCount adds one position past the data, and
 * getItemViewType, isEnabled and getView treat every position at or beyond data.size() as that
 * footer. The subclass builds data rows with newView on first use and refreshes recycled ones with
 * bindView; an exception from either is reported and replaced by a red error row. Mutators change
 * the shared list in place and then notify the ListView.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.CrashHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final Context context;
    /**
     * The list passed in is kept rather than copied, so changes the caller makes to it show up
     * after the next notify; a null list only triggers a warning.
     */
    protected final List<T> data;
    private LayoutInflater inflater;

    // 是否在列表底部显示"正在加载"项
    private boolean indeterminateProgress = false;

    /**
     * Create a BaseListAdapter.
     */
    public BaseListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * Create a BaseListAdapter with initial data.
     */
    public BaseListAdapter(Context context, List<T> initData) {
        if (initData == null) {
            LogHelper.warn("BaseListAdapter", "data is null.");
        }

        this.context = context;
        this.data = initData;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Add More Footer Cell
        return indeterminateProgress ? (data.size() + 1) : data.size();
    }

    @Override
    public T getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getDataSize() {
        return data.size();
    }

    protected abstract View newView(int position, View convertView, ViewGroup parent);

    /**
     * Invoked by {@link #getView} when creating or binding a view fails.
     */
    protected final View createErrorView(int position, View convertView, ViewGroup parent,
                                         Exception e) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.RED);
        // For position 3 the text reads "3. " followed by the exception message.
        tv.setText(Integer.toString(position) + ". " + e.getMessage());
        // The tag marks the row so getView builds a new view instead of binding into it.
        tv.setTag(e);
        return tv;
    }

    @Override
    public int getItemViewType(int position) {
        // Footer positions return IGNORE_ITEM_VIEW_TYPE so the ListView does not hand the progress
        // row back as a convertView for data rows; with 5 items and the footer on, position 5 is
        // the footer.
        return position >= data.size() ? IGNORE_ITEM_VIEW_TYPE : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 在列表底部创建一个“正在加载中...”提示视图
     *
     * @param convertView
     * @param parent
     * @return
     */
    protected View createLoadingView(View convertView, ViewGroup parent) {
        // Builds a centered ProgressBar only when there is no convertView; a non-null convertView
        // comes back unchanged.
        if (convertView == null) {
            FrameLayout loadingView = new FrameLayout(context);
            loadingView.setForegroundGravity(Gravity.CENTER);
            ProgressBar pb = new ProgressBar(context);
            loadingView.addView(pb);
            convertView = loadingView;
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Clicks are disabled on the footer row, since its position has no item.
        return position < data.size();
    }

    public void dataUpdateCompletion() {
        LogHelper.debug("BaseListAdapter", "dataUpdateCompletion()");
    }

    public void dataUpdateStart() {
        LogHelper.debug("BaseListAdapter", "dataUpdateStart()");
    }

    public void dataUpdateFailure() {
        LogHelper.debug("BaseListAdapter", "dataUpdateFailure()");
    }

    /**
     * 在指定位置插入指定的条目
     *
     * @param index
     * @param items
     */
    public void insertItems(int index, List<T> items) {
        // Out-of-range indexes are clamped instead of throwing: with 4 items, -3 becomes 0 and 10
        // becomes 4, which appends.
        if (index < 0) {
            index = 0;
        } else if (index > data.size()) {
            index = data.size();
        }

        data.addAll(index, items);
        notifyDataSetChanged();
    }

    //在尾部添加数据
    public void appendItems(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    //替换
    public void replaceItems(List<T> items) {
        data.clear();
        // Elements are copied into the existing list, which stays the same instance; an empty
        // items leaves the adapter empty.
        if (items.size() > 0) {
            data.addAll(items);
        }

        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.updateItems(items, -2);
    }

    //添加和替换
    public void updateItems(List<T> items, int updateMode) {
        if (items != null) {
            switch (updateMode) {
                // 在头部添加
                case 0:
                    this.insertItems(0, items);
                    break;
                // 在尾部添加
                case -1:
                    this.appendItems(items);
                    break;
                // 替换所有
                case -2:
                    this.replaceItems(items);
                    break;
                default:
                    this.insertItems(updateMode, items);
                    break;
            }
        }
    }

    // 显示最后的加载"loading"状态
    //@param show ... 为true则显示
    public void showIndeterminateProgress(boolean show) {
        LogHelper.debugFormat("BaseListAdapter", "showIndeterminateProgress(%s)", show);

        // Notifies only on a real change, since getCount depends on this flag and the footer row
        // appears or vanishes with it.
        if (show != indeterminateProgress) {
            indeterminateProgress = show;
            notifyDataSetChanged();
        }
    }

    /**
     * 移除指定索引位置的项
     *
     * @param position 指定的索引
     * @return 返回是否成功
     */
    public boolean removeItemAt(int position) {
        boolean result = false;

        // Out-of-range positions, the footer position included, return false without touching the
        // list.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetInvalidated();
            result = true;
        }
        return result;
    }

    /**
     * 删除指定条目
     *
     * @param item 要删除的条目
     * @return 返回删除结果
     */
    public boolean removeItem(T item) {
        boolean result = false;

        if (data.remove(item)) {
            notifyDataSetInvalidated();
            result = true;
        }
        return result;
    }

    /**
     * Remove all the current items from the {@link BaseListAdapter}.
     */
    public void clearItems() {
        data.clear();
        notifyDataSetInvalidated();
    }

    /**
     * Bind the data to the view.
     */
    protected abstract void bindView(int position, View convertView, ViewGroup parent);

    /**
     * Returns the adapter's context.
     */
    protected Context getContext() {
        return context;
    }

    /**
     * Returns the receiver's inflater.
     */
    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The footer position gets the loading view. A missing convertView, or one tagged with an
        // exception by createErrorView, gets a fresh view from newView, and any other recycled
        // view is rebound. bindView is never called after newView here, so newView must return a
        // fully filled row.
        try {
            if (getItemViewType(position) == IGNORE_ITEM_VIEW_TYPE) {
                convertView = createLoadingView(convertView, parent);
            } else if (convertView == null || convertView.getTag() instanceof Exception) {
                convertView = newView(position, null, parent);
            } else {
                bindView(position, convertView, parent);
            }
        } catch (Exception e) {
            CrashHandler.reportError("BaseListAdapter.getView", e);
            LogHelper.logError("BaseListAdapter", "getView()", e);
            convertView = createErrorView(position, convertView, parent, e);
        }
        return convertView;
    }
}
