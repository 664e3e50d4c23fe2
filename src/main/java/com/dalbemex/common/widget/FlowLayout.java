/*
 * Lays children out left to right and starts a new row when the next child, margins included,
 * would pass the width. onMeasure finds the widest row and adds up the row heights for
 * wrap_content. onLayout repeats the row breaking against the actual width, stores each row's
 * views and tallest height in the two lists, and then places each child. Children need
 * MarginLayoutParams, which generateLayoutParams supplies for children inflated from XML.
 */
package com.dalbemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * 所有的子View
     */
    private List<List<View>> mAllChildViews = new ArrayList<List<View>>();
    /**
     * 每一行的高度
     */
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 支持margin<br/>
     * 需要重写generateLayoutParams和onLayout
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row lists are rebuilt on every layout pass and are read only within that pass.
        mAllChildViews.clear();
        mLineHeight.clear();
        // 当前ViewGroup的宽度
        int width = getWidth();
        int lineWidth = 0;
        int everyLineHeight = 0;
        // 存储一行下所有的childView
        List<View> lineViews = new ArrayList<View>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            // 拿到childView
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            // 如果已经需要换行
            if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin > width) {
                // 记录这一行所有的View以及最大高度
                mLineHeight.add(everyLineHeight);
                // 记录对应的所有childView
                mAllChildViews.add(lineViews);
                // 重置行宽
                lineWidth = 0;
                // When a child does not fit, the finished row is stored and a new row starts from
                // this child alone. With an empty row, a child wider than the layout still takes
                // this branch, so an empty row of height 0 is stored first.
                everyLineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                // 重置行的childeView
                lineViews = new ArrayList<View>();
            }
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            everyLineHeight = Math.max(everyLineHeight,
                    cHeight + lp.topMargin + lp.bottomMargin);
            // GONE children still join a row and take part in the break test with their measured
            // size; they are skipped only when children are placed.
            lineViews.add(child);
        }
        // 记录最后一行
        mLineHeight.add(everyLineHeight);
        // 记录对应的所有childView
        mAllChildViews.add(lineViews);
        // Rows start at 0,0 and the l, t, r, b arguments are not used, so padding is not applied.
        int left = 0;
        int top = 0;
        // 得到总行数
        int lineNums = mAllChildViews.size();
        for (int i = 0; i < lineNums; i++) {
            // 每一行的所有的views
            lineViews = mAllChildViews.get(i);
            // 当前行的最大高度
            everyLineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            left = 0;
            // Each row moves top down by its tallest child plus margins, so shorter children sit
            // at the top of their row.
            top += everyLineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // super.onMeasure only sets a provisional size; the setMeasuredDimension call at the end
        // replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 如果是warp_content情况下，记录宽和高
        int width = 0;
        int height = 0;
        /**
         * 记录每一行的宽度，width不断取最大宽度
         */
        int lineWidth = 0;
        /**
         * 每一行的高度，累加至height
         */
        int everyLineHeight = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // 测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 子View占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            // 子View占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 换行时候
            if (lineWidth + childWidth > widthSize) {
                // 对比得到最大宽度
                width = Math.max(width, lineWidth);
                // 重置lineWidth
                lineWidth = childWidth;
                // 记录行高
                height += everyLineHeight;
                // Example with widthSize 300 and children 120, 120 and 100 wide and 40, 50 and 30
                // tall, margins included. The rows come out 240 wide by 50 tall and 100 wide by 30
                // tall, so wrap_content gives 240 by 80.
                everyLineHeight = childHeight;
            } else { // 不换行情况
                lineWidth += childWidth;
                everyLineHeight = Math.max(everyLineHeight, childHeight);
            }
            // 如果是最后一个，则将当前记录的宽度和高度跟新到width、height中
            if (i == cCount - 1) {
                // The last child closes the open row; with no children, both sizes stay 0.
                width = Math.max(width, lineWidth);
                height += everyLineHeight;
            }
        }
        // An EXACTLY spec keeps the parent's size. AT_MOST and UNSPECIFIED use the computed size,
        // which is not clamped to the AT_MOST limit.
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : width,
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : height);
    }
}
