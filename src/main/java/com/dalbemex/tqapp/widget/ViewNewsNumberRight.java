/*
 * The same count badge as ViewNewsNumber, built on its own layout with an extra image. Each
 * bindData call shows exactly one of the number and the image and hides the other. init binds 0,
 * so a new view starts with the image showing and the number hidden. The raw value is always kept
 * for getValue, whatever is displayed.
 */
package com.dalbemex.tqapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;

public class ViewNewsNumberRight extends RelativeLayout {

	protected TextView textNumber;
	protected int value = 0;
	private ImageView imageRight;

	public ViewNewsNumberRight(Context context) {
		super(context);
		init();
	}

	public ViewNewsNumberRight(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ViewNewsNumberRight(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@SuppressLint("NewApi")
	public ViewNewsNumberRight(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	protected void assignViews() {
		textNumber = (TextView) findViewById(R.id.text);
		imageRight = (ImageView) findViewById(R.id.image_right);
	}

	public void bindData(int value) {
		this.value = value;

		// A positive count shows the number, capped so that 150 displays "99+", and hides the
		// image. Zero or negative blanks and hides the number and shows the image instead.
		if (value > 0) {
			if (value <= 99) {
				ViewUtils.setTextString(textNumber, Integer.toString(value));
			} else {
				ViewUtils.setTextString(textNumber, "99+");
			}
			ViewUtils.setVisible(textNumber, true);
			ViewUtils.setVisible(imageRight, false);
		} else {
			ViewUtils.setTextString(textNumber, "");
			ViewUtils.setVisible(textNumber, false);
			ViewUtils.setVisible(imageRight, true);
		}
	}

	public int getValue() {
		return value;
	}

	protected void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_news_number_right, this);
		assignViews();
		bindData(0);
	}

	public void setText(int value) {
		bindData(value);
	}
}
