/*
 * Edits the user's profile description on a text-input screen built on InputTextActivity.
 * showActivity passes the title, the current text, five lines, a length limit of 0 to
 * DESCRIPTION_MAX_LENGTH and a hint. The save button in the title bar starts disabled. Tapping it
 * sends the text through UserService, and UserSetDescHandler receives the outcome. onSetResult is
 * empty.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.ui.page.InputArgments;
import com.dalbemex.tqapp.ui.page.InputTextActivity;

public class UserSetDescActivity extends InputTextActivity {
	private static final String LOG_TAG = "UserSetDescActivity";
	
	ProgressDialogHelper progressDialog;
	
	private UserInfoUpdateCallback updateHandler = new UserSetDescHandler(this);

	public static void showActivity(Context context, String name) {
		InputArgments arg = new InputArgments();
		arg.setTitle(ResourceUtils.getString(context, R.string.actionbar_title_user_edit_description));
		arg.setValue(name);
		arg.setLines(5);
		arg.setMaxLength(UserService.DESCRIPTION_MAX_LENGTH);
		// A minimum of zero allows an empty description to be saved.
		arg.setMinLength(0);
		arg.setHint(ResourceUtils.getString(context, R.string.user_info_description_input_hint));
		Bundle bundle = InputTextActivity.newArgments(arg);
		ActivityHelper.startActivityWithBundle(context, UserSetDescActivity.class, bundle);
	}

	@Override
	protected void initVariable(Context context) {
		super.initVariable(context);
        progressDialog = new ProgressDialogHelper(this);
	}

	@Override
	protected void initView() {
		super.initView();
        setTitleButton(R.string.system_save);
        ViewUtils.setEnabledState(getTitleButton(), false);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		progressDialog.dismissProgress();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event comes from an editor action without a key event. It returns true, as Enter
        // does, so the action counts as handled. Any other key returns false and is left to
        // default handling.
        if(event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
        	return false;
        }
		return true;
	}

	@Override
	protected void onSetResult() {
	}

	@Override
	protected void onTitleButtonClick() {
		String desc = getInputValue();
		
        // The keyboard is hidden before the request is sent.
        KeyboardHelper.hideKeyboard(this);
        boolean sent = UserService.updateDescription(desc, updateHandler);
        if(sent) {
        	progressDialog.showResMessage(R.string.system_request);
        	// Save stays disabled while the request is in flight, so a second tap cannot send it
        	// again.
        	ViewUtils.setEnabledState(getTitleButton(), false);
        } else {
            ToastUtils.showToastRes(this, R.string.system_request_fail);
            // If the request could not be started, the user is told and the screen closes.
            finish();
        }
	}
	
}
