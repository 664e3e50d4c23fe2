/*
 * Base popup that holds a list of items. It sets itself up to dismiss on outside touches, then
 * runs the subclass hooks in a fixed order: initArgs, only when extra values are given, then
 * initViews, initData and initEvents. These hooks run inside the constructor, before any subclass
 * field initializers, so they can rely only on the constructor arguments and the fields set here.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BasePopupWindow<T> extends PopupWindow {
    protected View contentView;
    protected Context context;
    protected List<T> items;

    public BasePopupWindow(View contentView, int width, int height, boolean focusable, List<T> items) {
        this(contentView, width, height, focusable, items, new Object[0]);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable, List<T> items, Object... values) {
        super(contentView, width, height, focusable);
        this.contentView = contentView;
        context = contentView.getContext();

        if (items != null) {
            this.items = items;
        }
        if (values != null && values.length > 0) {
            initArgs(values);
        }

        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);

        setTouchInterceptor(new OutsideTouchListener(this));
        initViews();
        initData();
        initEvents();
    }

    protected abstract void initArgs(Object... values);

    public abstract void initViews();

    public abstract void initData();

    public abstract void initEvents();

    public View findView(int id) {
        return contentView.findViewById(id);
    }
}
