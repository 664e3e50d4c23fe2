/*
 * Shows the logged-in user's profile, read from LoginService, as a set of fields that open editors
 * when tapped. The avatar opens the avatar editor's menu, name and description open text-input
 * screens, age and birthday share a date picker, city opens a city picker and sex opens a dialog.
 * The fragment is subscribed to the bus only between onResume and onPause, and each
 * EventMyUserInfoUpdate redraws the fields from LoginService. Activity results carrying the avatar
 * request codes are passed on to the avatar editor. onUserInfoUpdateSuccess stores new data and
 * then publishes that event, which is how edits reach this screen.
 */
package com.dalbemex.tqapp.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.otto.Subscribe;
import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.bus.users.EventMyUserInfoUpdate;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateRequest;
import com.dalbemex.tqapp.modules.users.UserMyInfo;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;
import com.dalbemex.tqapp.widget.UserAvatarView;

public class UserInfoEditFragment extends AppFragment implements UserInfoRefreshListener {
	private static final String LOG_TAG = "UserInfoEditFragment";
	
	private static final int REQUEST_CODE_DESC = 101;
	
	private UserAvatarEditor editAvatar;
	
	PullToRefreshScrollView pullRefreshView;
	private UserAvatarView userAvatar;
	private EditText userName;
	private EditText userSex;
	private EditText userAge;
	private EditText userCity;
	private EditText userDescription;
	private EditText userBirthday;

	private UserInfoUpdateRequest infoUpdate = new UserInfoUpdateRequest();

	private ProgressDialogHelper taskProgress;

    protected boolean isChangeData = false;
	/**
	 * RefreshHandler receives a reference to this fragment.
	 */
	Handler handler = new RefreshHandler(this);
	
	/**
	 * If ApiUtils.isValidId accepts the status code, the server's reason phrase is shown to the
	 * user as it stands. Otherwise the code and reason are logged through CrashHandler and only a
	 * generic failure message is shown.
	 */
	public static void onUserInfoUpdateFailure(Context context, int statusCode, String reasonPhrase) {
		if(ApiUtils.isValidId(statusCode)) { //提示具体错误信息
			ToastUtils.showToastText(context, reasonPhrase);
		} else {
			CrashHandler.logError(LOG_TAG, statusCode, reasonPhrase);
			ToastUtils.showToastRes(context, R.string.system_request_fail);
		}
	}
	
	/**
	 * The info must be stored before the event is published, because subscribers such as this
	 * fragment redraw by reading LoginService.getUserInfo().
	 */
	public static void onUserInfoUpdateSuccess(Context context, UserMyInfo resp) {
		LoginService.setUserInfo(resp);
		EventMyUserInfoUpdate.publish("UpdateUserInfo", resp);
	}
	
	final void refreshUserInfo() {
		Context context = getContext();
		// getMyInfo reports whether the request was sent. The pull-to-refresh spinner starts only
		// then; otherwise a toast is shown and no refresh is pending.
		boolean sent = UserService.getMyInfo(LoginService.getUserId(), new UserInfoRefreshCallback(this, context));
		if(sent) {
			pullRefreshView.setRefreshing();
		} else {
			ToastUtils.showToastRes(context, R.string.system_request);
		}
	}
	
	public static void showActivity(Context context) {
		SimpleBackActivity.showActivity(context, UserInfoEditFragment.class, new Bundle(),
				ResourceUtils.getString(context, R.string.actionbar_title_user_edit));
	}

	private void showSetBirthday() {
		BirthdayPickerDialog dlg = BirthdayPickerDialog.create(getContext());
		// The picker opens at the stored birthday.
		dlg.setBirthday(UserInfoHelper.getBirthday(getUserInfo()));
		dlg.showDatePicker();
	}
	
	private void showSetUserSex() {
		UserMyInfo ui = LoginService.getUserInfo();
		SexEditDialog dlg = new SexEditDialog(getActivity(), R.layout.user_info_edit_sex, ui);
		dlg.show();
	}

	@Override
	protected void assignViews() {
		pullRefreshView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		userAvatar = (UserAvatarView) findViewById(R.id.user_avatar);
		userName = (EditText) findViewById(R.id.user_name);
		userSex = (EditText) findViewById(R.id.user_sex);
		userAge = (EditText) findViewById(R.id.user_age);
		userCity = (EditText) findViewById(R.id.user_city);
		userDescription = (EditText) findViewById(R.id.user_description);
		userBirthday = (EditText) findViewById(R.id.user_birthday);
	}

	protected void displayContent() {
		UserMyInfo ui = getUserInfo();
		displayContent(ui);
	}
	
	protected void displayContent(UserMyInfo ui) {
		// With no logged-in info, the fields keep their current text.
		if(ui == null) return;
		editAvatar.setUserInfo(ui);
		userAvatar.bindData(UserInfoHelper.getAvatarUrl(ui), UserInfoHelper.getUserId(ui));
		
		ViewUtils.setTextString(userName, ui.getName());
		// The gender value is passed as a string resource id, not as text.
		ViewUtils.setTextRes(userSex, ui.getGender());
		ViewUtils.setTextString(userDescription, ui.getDescription());
	
		int age = UserInfoHelper.getAge(ui);
		// An age of zero or less shows an empty field instead of a number.
		if (age > 0) {
			ViewUtils.setTextString(userAge, NumberHelper.intToString(age));
		} else {
			ViewUtils.setTextString(userAge, "");
		}
		ViewUtils.setTextString(userCity, ui.getCity());
		ViewUtils.setTextString(userBirthday, ui.getBirthday());
		// Each full redraw resets the change flag.
		isChangeData = false;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.user_info_edit_fragment;
	}
	
	protected UserMyInfo getUserInfo() {
		return LoginService.getUserInfo();
	}

	@Override
	protected void initVariable(Context context) {
		super.initVariable(context);
		// The editor is given userAvatar, so the views must already be assigned when this runs.
		editAvatar = new UserAvatarEditor(this, userAvatar);
		taskProgress = new ProgressDialogHelper(getContext());
	}

	@Override
	protected void initView(View convertView) {
		ViewUtils.setOnClick(userAvatar, this);
		ViewUtils.setOnClick(userName, this);
		ViewUtils.setOnClick(userSex, this);
		ViewUtils.setOnClick(userDescription, this);
		ViewUtils.setOnClick(userCity, this);
		ViewUtils.setOnClick(userAge, this);
		ViewUtils.setOnClick(userBirthday, this);
		
		editAvatar.setRefreshListener(this);
		pullRefreshView.setMode(Mode.PULL_FROM_START);
		pullRefreshView.setOnRefreshListener(new PullRefreshListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are dropped before the request code is checked.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		// 20201 and 20202 hand the returned photo to the avatar editor, and 20203 starts the
		// avatar upload.
		switch (requestCode) {
		case 20201: {
			editAvatar.onTakePhotoResult(data);
			break;
		}
		case 20202: {
			editAvatar.onPickPhotoResult(data);

			break;
		}
		case 20203: {
			editAvatar.startUpload();
			break;
		}
		default: {
			break;
		}
		}
	}


	@Override
	public boolean onBackPressed() {
		KeyboardHelper.hideKeyboard(this);
		return super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.user_avatar: {
			editAvatar.showAvatarMenu();
			break;
		}
		case R.id.user_description: {
			UserSetDescActivity.showActivity(getContext(), getUserInfo().getDescription());
			break;
		}
		case R.id.user_name: {
			UserSetNameActivity.showActivity(getContext(), UserInfoHelper.getDisplayName(getUserInfo()));
			break;
		}
		// Age is derived from the birthday, so both fields open the same picker.
		case R.id.user_birthday:
		case R.id.user_age: {
			showSetBirthday();
			break;
		}
		case R.id.user_city: {
			UserSetCityFragment.showActivity(getContext(), getUserInfo().getCity());
			break;
		}
		case R.id.user_sex: {
			showSetUserSex();
			break;
		}
		default: {
			break;
		}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		taskProgress.dismissProgress();
	}

	/**
	 * Fires only while the fragment is resumed, because registration follows onResume and onPause.
	 */
	@Subscribe
	public void onEventMyUserInfoUpdate(EventMyUserInfoUpdate event) {
		LogHelper.debugFormat(LOG_TAG, "bus event: %s", event.getClass().getName());
		displayContent();
	}

	@Override
	public void onPause() {
		super.onPause();
		BusService.unregister(this);
	}

	@Override
	public void onRefreshUserInfoListener(boolean success) {
		// Failed refreshes are ignored. A successful one runs RefreshMessageRunnable on a new
		// background thread.
		if(!success) return;
		new Thread(new RefreshMessageRunnable(this)).start();
 	}

	@Override
	public void onResume() {
		super.onResume();
		BusService.register(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Redraws from the stored info each time the fragment starts, which covers updates made
		// while it was not registered.
		displayContent();
	}

}
