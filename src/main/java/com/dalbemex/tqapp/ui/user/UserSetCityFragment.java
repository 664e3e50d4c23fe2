/*
 * Lets the user pick a new city on top of BaseCitySelectFragment. showActivity opens it with the
 * current city name passed under the key "arg0". On a selection it sends an update request through
 * UserService, which reports back to UserSetCityHandler, and shows a progress dialog while the
 * request is pending. The dialog is dismissed when the fragment is destroyed.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.os.Bundle;

import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.ui.page.BaseCitySelectFragment;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

public class UserSetCityFragment extends BaseCitySelectFragment {
	private static final String LOG_TAG = "UserSetCityFragment";
	
	ProgressDialogHelper progressDialog;
	
	private UserInfoUpdateCallback updateHandler = new UserSetCityHandler(this);

	public static void showActivity(Context context, String cityName) {
		String title = ResourceUtils.getString(context, R.string.actionbar_title_user_edit_city);
		Bundle bundle = new Bundle();
		bundle.putString("arg0", cityName);
		SimpleBackActivity.showActivity(context, UserSetCityFragment.class, bundle, title);
	}

	@Override
	protected void initVariable(Context context) {
		super.initVariable(context);
        progressDialog = new ProgressDialogHelper(getContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		progressDialog.dismissProgress();
	}

	/**
	 * The city name is sent, not the province. If the request cannot be started, the user is
	 * told and the screen closes, because nothing is pending.
	 */
	@Override
	protected void onSelected(String name, String cityId) {
		// Only cityId is passed to updateCity; the name parameter is not used here.
		boolean r = UserService.updateCity(cityId, updateHandler);
		if(r) {
			progressDialog.showResMessage(R.string.system_request);
		} else {
            ToastUtils.showToastRes(getContext(), R.string.system_request_fail);
            getActivity().finish();
		}
	}
}
