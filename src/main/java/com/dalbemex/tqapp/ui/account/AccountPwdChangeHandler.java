package com.dalbemex.tqapp.ui.account;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.auths.LoginUsedAccountStorage;
import com.dalbemex.tqapp.modules.users.ChangePasswordResponse;
import com.dalbemex.tqapp.modules.users.ChangePasswordResponseHandler;

/**
 * Result of a password change. On success the new password is remembered for the last used
 * account, which the login screen fills in.
 */
class AccountPwdChangeHandler extends ChangePasswordResponseHandler {
    final AccountPwdChangeFragment fragment;
    final String passwordNew;

    AccountPwdChangeHandler(AccountPwdChangeFragment fragment, String passwordNew) {
        this.fragment=fragment;
        this.passwordNew=passwordNew;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        ApiClient.logError(errCode, errMsg);
        // Server text only when ApiUtils.isValidId accepts the code; otherwise a fixed failure
        // message.
        if(ApiUtils.isValidId(errCode)){
            ToastUtils.showFragmentToastText(fragment, errMsg);
        }else{
            ToastUtils.showFragmentToastText(fragment, "密码更改失败");
        }
        // The button is re-enabled only on failure; on success the fragment closes instead.
        ViewUtils.setEnabledState(fragment.btnSubmit, true);
    }

    @Override
    public void onSuccess(ChangePasswordResponse response) {
        ToastUtils.showFragmentToastText(fragment, "密码已更改");
        // Replaces the last used account's remembered password before the fragment closes.
        LoginUsedAccountStorage.getInstance().updateLastAccount(passwordNew);
        fragment.finish();
    }
}
