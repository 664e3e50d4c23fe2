/*
 * Activity base with a custom title bar in its layout instead of the hidden action bar. It finds
 * the back view, title text and right-hand button, shows the back view according to hasBackButton,
 * and routes clicks through small listener classes to onBackPressed and the overridable
 * onTitleButtonClick. The title setters copy text into the custom view and still pass it to the
 * framework.
 */
package com.dalbemex.tqapp.base;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;

public abstract class TitleActivity extends AppActivity {
	private TextView titleBack;
	private TextView titleText;
	/**
	 * 标题右按钮
	 */
	private TextView titleButton;
	
	@Override
	protected void assignViews() {
		titleBack = (TextView) findViewById(R.id.title_back);
		titleText = (TextView) findViewById(R.id.title_text);
		titleButton = (TextView) findViewById(R.id.title_button);
	}
	
	/**
	 * 是否有后退按钮
	 * @return
	 */
	protected boolean hasBackButton() {
		return true;
	}
	
	@Override
	protected void initView() {
		// super hides the action bar before the custom title views are set up.
		super.initView();
		ViewUtils.setVisible(titleBack, hasBackButton());
		ViewUtils.setOnClick(titleBack, new BackClickListener(this));
		
		ViewUtils.setOnClick(titleButton, new TitleButtonClickListener(this));
	}
	
	@Override
	public void setTitle(int resId) {
		ViewUtils.setTextRes(titleText, resId);
		super.setTitle(resId);
	}
	
	@Override
	public void setTitle(CharSequence title) {
		ViewUtils.setText(titleText, title);
		super.setTitle(title);
	}
	
	/**
	 * 显示标题右按钮
	 * @param strResId
	 */
	public void setTitleButton(int strResId) {
		setTitleButton(ResourceUtils.getString(this, strResId));
	}
	
	/**
	 * 显示标题右按钮
	 * @param title
	 */
	public void setTitleButton(String title) {
		// Null or empty text hides the button rather than showing a blank one.
		if (!TextUtils.isEmpty(title)) {
			ViewUtils.setTextString(titleButton, title);
			ViewUtils.setVisible(titleButton, true);
		} else {
			ViewUtils.setVisible(titleButton, false);
		}
	}

	/**
	 * 点击右按钮事件
	 */
	protected void onTitleButtonClick() {
		
	}

	public TextView getTitleButton() {
		return titleButton;
	}

}
