/*
 * EmojiconTextView subclass whose constructors all call initView, which adds nothing, so it
 * behaves exactly like its parent.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbemex.library.emojicon.EmojiconTextView;

public class TweetCommentTextView extends EmojiconTextView {
    public TweetCommentTextView(Context context) {
        super(context);
        initView();
    }

    public TweetCommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TweetCommentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
    }
}
