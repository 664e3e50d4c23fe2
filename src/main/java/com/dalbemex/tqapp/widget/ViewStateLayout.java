/*
 * Inflates view_state into this linear layout and switches it between a loading state and an error
 * state. The loading state shows the progress bar and a message. The error state shows an image
 * and a message, and both forward clicks to a caller's listener. showLoading clears that listener,
 * so clicks while loading do nothing, and showError stores it. Both make the whole view visible,
 * and close sets it to GONE.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;

/**
 * 状态内容显示视图
 * 支持 Loading， Error状态
 */
public class ViewStateLayout extends LinearLayout implements View.OnClickListener{

	private ImageView image;
	private ProgressBar progressbar;
	private TextView text;
	
	private OnClickListener clickListener;
	
	public ViewStateLayout(Context context) {
		super(context);
		initView();
	}
	
	public ViewStateLayout(Context context, AttributeSet attrs){
		super(context,attrs);
		initView();
	}
	
	public ViewStateLayout(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		initView();
	}
	
	private void assignViews(){
		image = (ImageView)findViewById(R.id.image);
		progressbar = (ProgressBar)findViewById(R.id.progressbar);
		text = (TextView)findViewById(R.id.text);
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_state, this);
		assignViews();
		// The image stays gone until showError, because showLoading also hides it.
		ViewUtils.setVisibility(image, GONE);
		ViewUtils.setOnClick(image, this);
		ViewUtils.setOnClick(text, this);
	}
	
	public void close(){
		setVisibility(GONE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onClick(View v) {
		// The image and text share this handler. Clicks go to the listener stored by the last
		// showError, or nowhere after showLoading or before any error.
		switch (v.getId()) {
		case R.id.image:
		case R.id.text:
			if(clickListener != null){
				clickListener.onClick(v);
			}
			break;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	public void showError(OnClickListener clickListener){
		showError(ResourceUtils.getViewString(this, R.string.view_state_error_retry), clickListener);
	}
	
	public void showError(String error, OnClickListener clickListener){
		ViewUtils.setVisibility(this, VISIBLE);
		ViewUtils.setVisibility(image, VISIBLE);
		ViewUtils.setTextString(text, error);
		ViewUtils.setVisibility(progressbar, GONE);
		this.clickListener = clickListener;
	}
	
	public void showLoading(int resId){
		showLoading(ResourceUtils.getViewStringOrDefault(this, resId, "null"));
	}
	
	public void showLoading(String message){
		ViewUtils.setVisibility(this, VISIBLE);
		ViewUtils.setVisibility(image, GONE);
		ViewUtils.setTextString(text, message);
		ViewUtils.setVisibility(progressbar, VISIBLE);
		this.clickListener = null;
	}
}
