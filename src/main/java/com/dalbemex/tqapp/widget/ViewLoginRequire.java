/*
 * A view that inflates view_login_require into itself and offers a register button and a login
 * button, each opening its screen with the view's context. Every constructor runs init, which
 * inflates the layout, looks up the children and makes this view the click handler for both
 * buttons. Callers set the title and message from string resources and show or hide the whole view
 * with bindData.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.ui.account.AccountRegistActivity;

/**
 * 提示登录布局
 */
public class ViewLoginRequire extends RelativeLayout implements View.OnClickListener{

	private ImageView image;
	private TextView textTitle;
	private TextView textMsg;
	private Button btnRegist;
	private Button btnLogin;
	
	public ViewLoginRequire(Context context) {
		super(context);
		init();
	}

	public ViewLoginRequire(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ViewLoginRequire(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void assignViews(){
		image = (ImageView)findViewById(R.id.image);
		textTitle = (TextView)findViewById(R.id.text_title);
		textMsg = (TextView)findViewById(R.id.text_msg);
		btnRegist = (Button)findViewById(R.id.btn_regist);
		btnLogin = (Button)findViewById(R.id.btn_login);
	}
	
	private void init(){
		// Inflating with this view as root attaches the children to it, so assignViews must run
		// after this line for findViewById to find them.
		LayoutInflater.from(getContext()).inflate(R.layout.view_login_require, this);
		assignViews();
		ViewUtils.setOnClick(btnLogin, this);
		ViewUtils.setOnClick(btnRegist, this);
	}
	
	public void bindData(boolean visible){
		ViewUtils.setVisible(this, visible);
	}
	
	@Override
	public void onClick(View v) {
		// Both buttons share this handler, so the clicked view's id decides which screen opens;
		// any other id does nothing.
		switch (v.getId()) {
		case R.id.btn_regist:
			AccountRegistActivity.showActivity(getContext());
			break;
			
		case R.id.btn_login:
			LoginService.showLoginActivity(getContext());
			break;
		}
	}

	public void setMessage(int resId) {
		ViewUtils.setTextRes(textMsg, resId);
	}

	public void setTitle(int resId) {
		ViewUtils.setTextRes(textTitle, resId);
	}
	
	
}
