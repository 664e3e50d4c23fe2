/*
 * Image view for a like toggle. bindData switches between the checked and unchecked selector
 * drawables, and every constructor starts it unchecked.
 */
package com.dalbemex.tqapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalbemex.tqapp.R;

public class ViewLikeImage extends ImageView {
    /**
     * The four-argument ImageView constructor exists only from API level 21, which the lint
     * suppression covers. The other constructors also work on older levels.
     */
    @SuppressLint("NewApi")
    public ViewLikeImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public ViewLikeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ViewLikeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewLikeImage(Context context) {
        super(context);
        init();
    }

    private void init() {
        bindData(false);
    }

    public void bindData(boolean checked) {
        if (checked) {
            setImageResource(R.drawable.icon_like_check_selector);
        }
        else {
            setImageResource(R.drawable.icon_like_selector);
        }
    }
}
