/*
 * Lets the user set a new password at the last step of password recovery, using the account and
 * verify token passed in by showActivity. submit validates the fields, encrypts the new password
 * with AesKeyUtil keyed by the account and token, shows a progress dialog and calls
 * PasswordFindService.resetPassword with resetHandler. That handler calls back into
 * onResetSuccess, which publishes recovery state 0 and opens login with the new password. On
 * failure it calls showError or showErrorRes instead, which dismiss the dialog, re-enable the
 * button and toast the message. The password change layout is reused with its old password field
 * hidden.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.EditTextHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapi.aes.AesKeyUtil;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.bus.accounts.EventPasswordFindState;
import com.dalbemex.tqapp.modules.accounts.AccountValidator;
import com.dalbemex.tqapp.modules.accounts.PasswordFindResetPwdCallback;
import com.dalbemex.tqapp.modules.accounts.PasswordFindResetPwdResponse;
import com.dalbemex.tqapp.modules.accounts.PasswordFindService;
import com.dalbemex.tqapp.modules.auths.LoginService;

public class PasswordFindStep4ResetPwdActivity extends TitleActivity {
    public static final String LOG_TAG = "PasswordFindStep4ResetPwdActivity";
    private String account=null;
    private String verifyToken=null;

    private EditText editPasswordOld;
    private EditText editPasswordNew;
    private EditText editPasswordAffirm;
    private Button btnSubmit;

    /**
     * Created anew on each submit. onRequestFailure and onResetSuccess both dismiss it, so they
     * can only run after submit has assigned it.
     */
    private ProgressDialogHelper taskProgressDialog =null;
    /**
     * Reset callback; it reports back through onResetSuccess and the static showError helpers
     * below.
     */
    protected PasswordFindResetPwdCallback resetHandler=new PasswordFindStep4ResetPwdHandler(this);

    static void showErrorRes(PasswordFindStep4ResetPwdActivity activity, int messageRes){
        activity.onRequestFailure(messageRes);
    }

    static void showError(PasswordFindStep4ResetPwdActivity activity, String message){
        activity.onRequestFailure(message);
    }

    /**
     * Checks stop at the first failure, which marks its field, in this order: new empty, affirm
     * empty, isStrongPassword, isDigitPassword, then affirm equal to new. They use the untrimmed
     * text, while submit and onResetSuccess trim it.
     */
    private boolean checkPassword(){
        boolean result=false;

        String passwordNew=ViewUtils.getTextOf(editPasswordNew);
        String passwordAffirm=ViewUtils.getTextOf(editPasswordAffirm);

        if(EditTextHelper.showErrorIfEmpty(editPasswordNew, R.string.login_input_password_new)){
        }else if(EditTextHelper.showErrorIfEmpty(editPasswordAffirm, R.string.login_input_password_affirm)){

        }else if(!AccountValidator.isStrongPassword(passwordNew)){
            EditTextHelper.setErrorRes(editPasswordNew, R.string.account_pwd_format_easy);
        }else if(!AccountValidator.isDigitPassword(passwordNew)){
            EditTextHelper.setErrorRes(editPasswordNew, R.string.account_pwd_format_error);
        }else if(!passwordAffirm.equals(passwordNew)){
            EditTextHelper.setErrorRes(editPasswordAffirm, R.string.login_input_password_affirm_error);
        }else{
            result=true;
        }

        return result;
    }

    final void onResetSuccess(PasswordFindResetPwdResponse response){
        LogHelper.debug(LOG_TAG,"重置密码成功");
        taskProgressDialog.dismissProgress();
        ViewUtils.setEnabledState(btnSubmit, true);

        // Publishes state 0 under LOG_TAG, then closes the screen. The fields can still be read
        // after finish, so the new password is read afterwards and passed to the login screen
        // together with the response's user name.
        EventPasswordFindState.publish(LOG_TAG, 0);
        finish();

        String passwordNew=ViewUtils.getTextOf(editPasswordNew).trim();
        LoginService.showLoginActivity(this, response.getUser_name(), passwordNew);
    }

    private void onRequestFailure(int messageRes){
        onRequestFailure(ResourceUtils.getString(this, messageRes));
    }

    /**
     * Shared failure path for both overloads: the progress dialog goes away and the submit button
     * becomes usable again before the toast appears.
     */
    private void onRequestFailure(String message){
        taskProgressDialog.dismissProgress();
        ViewUtils.setEnabledState(btnSubmit, true);

        ToastUtils.showToastText(this, message);
    }

    /**
     * The keys arg0 and arg1 must match the ones that initVariable reads.
     */
    public static void showActivity(Context context, String account, String verifyToken){
        Bundle bundle=new Bundle();
        bundle.putString("arg0", account);
        bundle.putString("arg1", verifyToken);
        ActivityHelper.startActivityWithBundle(context, PasswordFindStep4ResetPwdActivity.class, bundle);
    }

    private void submit(){
        if(checkPassword()){
            KeyboardHelper.hideKeyboard(this);

            String passwordNew=ViewUtils.getTextOf(editPasswordNew).trim();

            String passwordSecret="";
            taskProgressDialog=new ProgressDialogHelper(this);
            try {
                // If encryption fails, the error is reported and the method returns before the
                // dialog is shown or any request is sent.
                passwordSecret=AesKeyUtil.encrypt(passwordNew, account, verifyToken);
            } catch (Exception e) {
                CrashHandler.reportError(LOG_TAG, e);
                e.printStackTrace();
                onRequestFailure(R.string.system_request_fail);
                return;
            }

            taskProgressDialog.showResMessage(R.string.system_request);
            // The button is disabled only when resetPassword returns true, and it is enabled again
            // by onRequestFailure or onResetSuccess.
            if(PasswordFindService.resetPassword(account, passwordSecret, verifyToken, resetHandler)){
                ViewUtils.setEnabledState(btnSubmit, false);
            }
        }
    }

    @Override
    protected void assignViews() {
        super.assignViews();

        editPasswordOld=(EditText)findViewById(R.id.edit_password_old);
        editPasswordNew=(EditText)findViewById(R.id.edit_password_new);
        editPasswordAffirm=(EditText)findViewById(R.id.edit_password_affirm);
        btnSubmit=(Button)findViewById(R.id.btn_submit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_pwd_change_fragment;
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
        // Both values come from the bundle that showActivity builds; a missing key leaves the
        // field null.
        Bundle bundle=getArguments();
        account=bundle.getString("arg0");
        verifyToken=bundle.getString("arg1");
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.forgot_password_reset_pwd);

        ViewUtils.setVisibility(editPasswordOld, View.GONE);
        ViewUtils.setTextRes(this.btnSubmit, R.string.forgot_password_next);
        ViewUtils.setOnClick(btnSubmit, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first; only btn_submit is dispatched here.
        switch(v.getId()){
            case R.id.btn_submit:
                submit();
                break;
        }
    }
}
