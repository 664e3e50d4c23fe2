/*
 * Link span for post text that keeps its parent's drawing but draws no underline. On both click
 * and perform it logs the URL and shows it in a toast.
 */
package com.dalbemex.tqapp.widget;

import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.view.View;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.textspan.TextURLSpan;
import com.dalbemex.common.ui.ToastUtils;

public class TweetTextURLSpan extends TextURLSpan implements ParcelableSpan {

    public TweetTextURLSpan(String url, int color) {
        super(url, color);
    }

    @Override
    public void perform(View widget) {
        LogHelper.debugFormat("TweetTextURLSpan", "onLongClick: URL=%s", getUrl());
        ToastUtils.showToastText(widget.getContext(), "onLongClick: " + getUrl());
    }

    @Override
    public void onClick(View widget) {
        LogHelper.debugFormat("TweetTextURLSpan", "onClick：URL=%s", getUrl());
        ToastUtils.showToastText(widget.getContext(), "onClick: " + getUrl());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super, so turning off the underline is the last change to the paint.
        ds.setUnderlineText(false);
    }
}
