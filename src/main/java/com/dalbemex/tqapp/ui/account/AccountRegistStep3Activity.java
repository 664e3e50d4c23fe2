/*
 * Third step of phone registration: it takes the phone number and verification code handed over by
 * showActivity, asks for a password and submits all three to create the account. submit() hides
 * the keyboard, trims and checks the password, then calls AccountRegistService with a handler
 * built around this activity and disables the submit button while the request runs. The failure
 * path re-enables the button and shows a toast. The success path publishes registration state 0,
 * closes this screen and opens login with the returned user name and the stored password.
 */
package com.dalbemex.tqapp.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.EditTextHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.bus.accounts.EventAccountRegistState;
import com.dalbemex.tqapp.modules.accounts.AccountRegistService;
import com.dalbemex.tqapp.modules.accounts.AccountValidator;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneCreateCallback;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneCreateResponse;
import com.dalbemex.tqapp.modules.auths.LoginService;

public class AccountRegistStep3Activity extends TitleActivity {
    /**
     * Used both as the log tag and as the source string passed to EventAccountRegistState.publish.
     */
    private static final String LOG_TAG = "AccountRegistStep3Activity";

    //region parameteres
    private String registPhoneno = "";
    /**
     * Read from "arg1" in initVariable; it is an empty string, not null, when the extra is
     * missing.
     */
    private String registVerifyCode = "";
    /**
     * Set by each submit() before validation and read again by onRegistSuccess, so it must keep
     * the value that was actually sent until the response arrives.
     */
    private String registPassword = "";
    /**
     * Built once with this activity and reused for every submit, so repeated requests report
     * through the same handler.
     */
    private RegistForPhoneCreateCallback createHandler = new AccountRegistStep3CreateHandler(this);
    //endregion

    //region UI & Event
    private RelativeLayout btnResend;
    /**
     * Disabled while a create request is pending; onRequestFailure turns it back on so the user
     * can retry.
     */
    private Button btnSubmit;
    private EditText editPassword;

    /**
     * Publishes registration state 0, closes this screen and opens login with the returned user
     * name and the password kept by submit(). registPassword must still hold the trimmed value
     * that was sent.
     */
    final void onRegistSuccess(RegistForPhoneCreateResponse response) {
        LogHelper.debug(LOG_TAG, "注册成功");
        EventAccountRegistState.publish(LOG_TAG, 0);
        finish();
        LoginService.showLoginActivity(this, response.getUser_name(), registPassword);
    }

    /**
     * Static entry point that takes the activity explicitly and routes a string resource into the
     * shared failure path.
     */
    static void showErrorRes(AccountRegistStep3Activity activity, int messageRes){
        activity.onRequestFailure(messageRes);
    }

    /**
     * Same as showErrorRes but for a ready-made message text.
     */
    static void showError(AccountRegistStep3Activity activity, String message){
        activity.onRequestFailure(message);
    }

    /**
     * Resolves the resource to text so both overloads end in one place.
     */
    private void onRequestFailure(int resId) {
        onRequestFailure(ResourceUtils.getString(this, resId));
    }

    /**
     * Re-enables submit and toasts; the typed password is left in the field for another attempt.
     */
    private void onRequestFailure(String message) {
        ViewUtils.setEnabledState(this.btnSubmit, true);
        ToastUtils.showToastText(this, message);
    }

    /**
     * The keys "arg0" and "arg1" must match the ones initVariable reads back.
     */
    public static void showActivity(Activity activity, String phoneno, String verifyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("arg0", phoneno);
        bundle.putString("arg1", verifyCode);
        ActivityHelper.startActivityWithBundle(activity, AccountRegistStep3Activity.class, bundle);
    }

    protected void assignViews() {
        super.assignViews();
        this.editPassword = (EditText) this.findViewById(R.id.edit_password);
        this.btnResend = (RelativeLayout) this.findViewById(R.id.btn_resend);
        this.btnSubmit = (Button) this.findViewById(R.id.btn_submit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_regist_step3_activity;
    }

    protected void initVariable(Context context) {
        // BundleHelper's default of "" means submit never passes null for the phone number or
        // code.
        registPhoneno = BundleHelper.getString(this.getArguments(), "arg0", "");
        registVerifyCode = BundleHelper.getString(this.getArguments(), "arg1", "");
    }

    protected void initView() {
        super.initView();
        setTitle(R.string.actionbar_title_regist_step3);
        // Both buttons send their clicks to this activity's onClick, which switches on the view
        // id.
        ViewUtils.setOnClick(this.btnResend, this);
        ViewUtils.setOnClick(btnSubmit, this);
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling closes the screen.
        KeyboardHelper.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_resend:
                // Resend only shows a placeholder toast here; no request is sent.
                ToastUtils.showToastRes(this, R.string.test_not_implement);
                break;
        }
    }

    /**
     * Returns RESULT_OK to the caller with the given code stored under "arg0".
     */
    protected void setActivityResult(int opc) {
        Intent intent = new Intent();
        intent.putExtra("arg0", opc);
        this.setResult(RESULT_OK, intent);
    }
    //endregion

    //region submit

    public void submit() {
        KeyboardHelper.hideKeyboard(this);
        // Trimmed before checking, so surrounding spaces never reach the service, and the login
        // screen gets the same trimmed value.
        registPassword = ViewUtils.getTextOf(editPassword).trim();
        // The first failing check decides the message: failing isDigitPassword shows the format
        // error and skips the strength check, while passing it but failing isStrongPassword shows
        // the "too easy" error.
        if (!AccountValidator.isDigitPassword(registPassword)) {
            EditTextHelper.setErrorRes(editPassword, R.string.account_pwd_format_error);
        } else if (!AccountValidator.isStrongPassword(registPassword)) {
            EditTextHelper.setErrorRes(editPassword, R.string.account_pwd_format_easy);
        } else {
            // The button is disabled only when the service reports the request started; if it
            // returns false, nothing is shown and the button stays enabled.
            if (AccountRegistService.registPhoneCreate(registPhoneno, registVerifyCode, registPassword, "", createHandler))
                ViewUtils.setEnabledState(this.btnSubmit, false);
        }
    }
    //endregion

}
