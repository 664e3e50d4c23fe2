/*
 * A RelativeLayout that measures itself as a square whose side is the width it is offered, then
 * measures its children within that square.
 */
package com.dalbemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomEqualLayout extends RelativeLayout {



    public CustomEqualLayout(Context context) {
        super(context);
    }

    public CustomEqualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEqualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // keeps the layout square: height follows the measured width
        // With a minimum of 0, an UNSPECIFIED width gives 0 and the square collapses; AT_MOST and
        // EXACTLY give the spec size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The parent's height spec is dropped here. Offered 400 wide and 900 tall, the layout ends
        // up 400 by 400.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
