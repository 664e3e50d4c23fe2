/*
 * A count badge. init inflates view_news_number into this layout, finds the text view and binds 0,
 * so the badge starts hidden. bindData stores the value, then shows it as text when it is positive
 * or blanks and hides it when it is zero or negative. setText makes the same call.
 */
package com.dalbemex.tqapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;

public class ViewNewsNumber extends RelativeLayout{

	protected TextView textNumber;
	protected int value = 0;

	public ViewNewsNumber(Context context) {
		super(context);
		init();
	}

	public ViewNewsNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ViewNewsNumber(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	@SuppressLint("NewApi") 
	public ViewNewsNumber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	protected void assignViews(){
		textNumber = (TextView)findViewById(R.id.text);
	}

	public void bindData(int value){
		this.value = value;
		
		// For example, 5 shows "5", 99 shows "99" and 100 shows "99+". getValue still returns 100,
		// because the raw value is stored before this check.
		if(value > 0){
			if(value <= 99){
				ViewUtils.setTextString(textNumber, Integer.toString(value));
			}
			else{
				ViewUtils.setTextString(textNumber, "99+");
			}
			ViewUtils.setVisible(textNumber, true);
		}
		else{
			ViewUtils.setTextString(textNumber, "");
			ViewUtils.setVisible(textNumber, false);
		}
	}

	public int getValue(){
		return value;
	}
	
	protected void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_news_number, this);
		assignViews();
		bindData(0);
	}

	public void setText(int value){
		bindData(value);
	}
}
