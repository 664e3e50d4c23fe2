/*
 * Footer view for a list that shows a status text and an optional spinning progress bar. Callers
 * move it between normal, loading, error and all-loaded states. Each setter rewrites the text,
 * shows or hides the spinner and records the state. Clicks reach onClick, which forwards them to
 * the listener from setOnErrorClickListener only while the state is error, so the list can retry a
 * failed load.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.NetworkUtil;
import com.dalbemex.tqapp.R;

/**
 * 显示一个ListView底部的无限循环进度Bar.
 */
public class DefaultListViewIndeterminateProgress extends LinearLayout
        implements View.OnClickListener {

    private static final String LOG_TAG = "DefaultListViewIndeterminateProgress";

    /**
     * State codes kept in state. Only STATE_ERROR changes click handling, and both setIsFull and
     * setNormal record STATE_NORMAL.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_LOADING = 2;


    private View.OnClickListener errorClickListener;
    private TextView text;
    private ProgressBar progressbar;

    private int state = STATE_NORMAL;

    public DefaultListViewIndeterminateProgress(Context context) {
        super(context);
        initView();
    }

    public DefaultListViewIndeterminateProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DefaultListViewIndeterminateProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void assignViews() {
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        text = (TextView) findViewById(R.id.text);
    }

    private void initView() {
        // Inflating into this view makes the progressbar and text children available to
        // assignViews immediately after.
        LayoutInflater.from(getContext()).inflate(R.layout.default_listview_indeterminate_progress, this);

        assignViews();

        // Registers this view as its own click handler, so onClick sees clicks in every state and
        // filters them by state.
        ViewUtils.setOnClick(this, this);
    }

    @Override
    public void onClick(View v) {
        LogHelper.debug(LOG_TAG, "onClick");
        switch (state) {
            case STATE_ERROR: {
                if (errorClickListener != null) {
                    errorClickListener.onClick(this);
                }
                break;
            }
            default: {
                // 其他状态不处理
            }
        }
    }

    /**
     * The message depends on connectivity and on whether a retry listener exists. Without a
     * network the network message is shown. With a network, the retry message appears only when a
     * listener is set; for example, connected with no listener shows list_load_error.
     */
    public void setError() {
        if (NetworkUtil.isNetworkConnected(getContext())) {
            if (errorClickListener != null) {
                ViewUtils.setTextRes(text,R.string.list_load_error_retry);
            } else {
                ViewUtils.setTextRes(text,R.string.list_load_error);
            }
        } else {
            ViewUtils.setTextRes(text,R.string.list_load_error_network);
        }
        ViewUtils.setVisibility(progressbar, View.GONE);
        state = STATE_ERROR;
    }

    public void setIsFull() {
        ViewUtils.setTextRes(text, R.string.list_data_all);
        ViewUtils.setVisibility(progressbar, View.GONE);
        state = STATE_NORMAL;
    }

    public void setLoading() {
        ViewUtils.setTextRes(text, R.string.list_loading);
        ViewUtils.setVisibility(progressbar, View.VISIBLE);
        state = STATE_LOADING;
    }

    public void setNormal() {
        ViewUtils.setTextRes(text, R.string.list_normal);
        ViewUtils.setVisibility(progressbar, View.GONE);
        state = STATE_NORMAL;
    }

    /**
     * Set this before calling setError, because setError picks its message from whether this is
     * null at that moment.
     */
    public void setOnErrorClickListener(View.OnClickListener listener) {
        this.errorClickListener = listener;
    }

    /**
     * Changes only the text and spinner and leaves state as it was, so a view still in the error
     * state keeps forwarding clicks.
     */
    public void setState(int resId, boolean showProgressbar) {
        ViewUtils.setTextRes(text, resId);
        ViewUtils.setVisibility(progressbar, showProgressbar ? View.VISIBLE : View.GONE);
    }

}
