/*
 * Base activity that sets up the support action bar from overridable hooks and ties the foreground
 * period to testing feedback and statistics. initView runs initActionBar, which caches the bar,
 * picks an up arrow or a title-only display, and applies the title from getActionBarTitle. Both
 * setActionBarTitle overloads write only through that cached bar, so calls made before initView
 * change nothing. Each onResume registers feedback and each onPause unregisters it, keeping the
 * two paired.
 */
package com.dalbemex.tqapp.base;

import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.ui.BaseActivity;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.core.AppStatService;
import com.dalbemex.tqapp.core.TestingAgent;

public abstract class ActionBarActivity extends BaseActivity {
	/**
	 * Null until initView runs, and stays null when the activity has no support action bar.
	 */
	private ActionBar mActionBar;
	
	/**
	 * 初始化标题
	 */
	private void initActionBar() {
		mActionBar = getSupportActionBar();
		if (mActionBar != null) {
			if (hasBackButton()) {
				mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setHomeButtonEnabled(true);
                // Zero means no custom icon, leaving the default up indicator in place.
                if (getBackButtonDrawable() != 0) {
                	mActionBar.setHomeAsUpIndicator(getBackButtonDrawable());
                }
				
			} else {
				mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
				mActionBar.setDisplayUseLogoEnabled(false);
			}
			
			setActionBarTitle(getActionBarTitle());
			
			// Any exception here is printed and swallowed, so a bar that rejects elevation does
			// not abort view setup.
			try {
				mActionBar.setElevation(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 是否有后退按钮
	 * @return
	 */
	protected boolean hasBackButton() {
		return true;
	}
	
	/**
	 * 标题
	 * @return
	 */
	protected int getActionBarTitle() {
		return R.string.app_name;
	}
	
	/**
	 * 设置标题
	 * @param resId
	 */
	public void setActionBarTitle(int resId) {
		// Zero leaves the current title untouched; otherwise the string is looked up with an empty
		// default.
		if (resId != 0) {
			setActionBarTitle(ResourceUtils.getStringOrDefault(this, resId, ""));
		}
	}
	
	/**
	 * 设置标题
	 * @param text
	 */
	public void setActionBarTitle(String text) {
		// Null becomes an empty string so the bar never receives null.
		if (TextUtils.isEmpty(text)) {
			text = "";
		}
		if (hasActionBar() && mActionBar != null) {
			mActionBar.setTitle(text);
		}
	}
	
	protected int getBackButtonDrawable() {
		return R.drawable.icon_back_normal;
	}
	
	protected boolean hasActionBar() {
		return true;
	}

	@Override
	protected void assignViews() {
		
	}

	@Override
	protected void initView() {
		initActionBar();
	}
	
	@Override
	protected void initTheme() {
		super.initTheme();
		AppConfig.applyTheme(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
            // The home/up item acts like the back key; the event is still passed to super
            // afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		TestingAgent.feedbackUnregister();
		AppStatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	    TestingAgent.feedbackRegister(this);
	    AppStatService.onResume(this);
	}
}
