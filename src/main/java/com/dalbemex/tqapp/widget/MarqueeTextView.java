/*
 * A TextView that always reports itself as focused, so marquee text can scroll without real focus.
 * The constructors only pass their arguments on to TextView.
 */
package com.dalbemex.tqapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * The four-argument TextView constructor needs API level 21, hence the lint suppression.
     */
    @SuppressLint({"NewApi"})
    public MarqueeTextView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
    }

    /**
     * Returns true whatever the real focus is, so TextView treats this view as focused even while
     * another view holds focus.
     */
    public boolean isFocused() {
        return true;
    }
}
