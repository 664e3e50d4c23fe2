/*
 * Caches a row's inflated view and its child views for list adapters. get either inflates a new
 * row or recovers the holder stored in a recycled row's tag. The setters look up children by id
 * through that cache.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder
{
    private final SparseArray<View> views;
    private View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId,
                       int position)
    {
        this.position = position;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // Storing the holder in the tag is what lets get recover it from a recycled convertView.
        convertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position)
    {

        ViewHolder holder = null;

        if (convertView == null)
        {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
            // A reused holder keeps its cached child views and only takes the new position.
            holder.position = position;
        }

        return holder;
    }


    public View getRootView() {
        return convertView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    public <T extends View> T findView(int viewId)
    {
        // The first lookup of an id searches the row and caches the result, so later lookups skip
        // findViewById.
        View view = views.get(viewId);
        if (view == null)
        {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast. The caller's target type must match the view with that id, or
        // a ClassCastException is thrown at the call site.
        return (T) view;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageResource(int viewId, int drawableId)
    {
        ImageView view = findView(viewId);
        view.setImageResource(drawableId);
        return this;
    }


    /**
     * 为TextView设置字符串
     */
    public ViewHolder setText(int viewId, String text)
    {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }


    /**
     * 为ImageView设置图片
     */
    public ViewHolder loadImage(int viewId, String url)
    {
        CustomImageLoader.getInstance(3, CustomImageLoader.Type.LIFO)
                .loadImage(url, (ImageView) findView(viewId));
        return this;
    }


}
