/*
 * Second step of password recovery, built on BaseSmsVerifyCodeActivity. The base class calls the
 * resendVerifyCode and submitVerifyCode hooks defined here. It shows the phone number from step 1,
 * starts the resend stopwatch and keeps two handlers: one for resending the SMS and one for
 * checking the code. Resend failures only toast, while verify failures also call onSubmitFinish. A
 * successful check routes by next_step: 0 goes to registration and closes the recovery screens, 1
 * goes on with the first account returned, and 2 shows the account list.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.accounts.EventPasswordFindState;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.accounts.AccountRegistService;
import com.dalbemex.tqapp.modules.accounts.PasswordFindAccountInfo;
import com.dalbemex.tqapp.modules.accounts.PasswordFindService;
import com.dalbemex.tqapp.modules.accounts.PasswordFindVerifyCodeCallback;
import com.dalbemex.tqapp.modules.accounts.PasswordFindVerifyCodeResponse;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.ui.base.BaseSmsVerifyCodeActivity;

import java.util.List;

public class PasswordFindStep2Activity extends BaseSmsVerifyCodeActivity {
    private static final String LOG_TAG = "PasswordFindStep2Activity";

    //region parameteres
    private String registPhoneno = "";
    /**
     * Trimmed input from the last submit.
     */
    private String registVerifyCode = "";
    private PasswordFindVerifyCodeCallback verifyHandler = new PasswordFindStep2VerifyCodeHandler(this);
    /**
     * Kept apart from verifyHandler so resend errors and verify errors take their own paths.
     */
    private SmsVerifyCodeCallback sendVerifyHandler = new PasswordFindStep2SmsHandler(this);
    //endregion

    static void showSmsErrorRes(PasswordFindStep2Activity activity, int messageRes){
        // Resend failures only toast; they do not call onSubmitFinish.
        activity.onSendVerifyFailure(messageRes);
    }

    static void showSmsError(PasswordFindStep2Activity activity, String message){
        activity.onSendVerifyFailure(message);
    }

    private void onSendVerifyFailure(int resId) {
        onSendVerifyFailure(ResourceUtils.getString(this, resId));
    }

    private void onSendVerifyFailure(String message) {
        ToastUtils.showToastText(this, message);
    }

    static void showErrorRes(PasswordFindStep2Activity activity, int messageRes){
        activity.onVerifyFailure(messageRes);
    }

    static void showError(PasswordFindStep2Activity activity, String message){
        activity.onVerifyFailure(message);
    }

    private void onVerifyFailure(int resId) {
        onVerifyFailure(ResourceUtils.getString(this, resId));
    }

    private void onVerifyFailure(String message) {
        // The base-class hook runs on both success and failure of verification.
        this.onSubmitFinish();
        ToastUtils.showToastText(this, message);
    }

    final void onVerifySuccess(PasswordFindVerifyCodeResponse response) {
        this.onSubmitFinish();
        String verifyToken = response.getVerify_token();
        List<PasswordFindAccountInfo> accounts = response.getAccounts();
        int nextStep = response.getNext_step();
        // next_step 0 opens registration, publishes state 0 so the subscribed recovery screens
        // close, and finishes this one as well.
        if (nextStep == 0) {
            AccountRegistActivity.showActivity(this);
            EventPasswordFindState.publish("", 0);
            this.finish();
        } else if (nextStep == 1) {
            // Assumes the response holds at least one account when nextStep is 1.
            PasswordFindAccountInfo accountInfo = accounts.get(0);
            boolean isQuestion = accountInfo.is_question();
            String account = accountInfo.getAccount();
            if (isQuestion)
                PasswordFindStep3VerifyAnswerActivity.showActivity(this, account, verifyToken);
            else
                PasswordFindStep4ResetPwdActivity.showActivity(this, account, verifyToken);
        } else if (nextStep == 2) {
            // next_step 2 passes the whole list; any other value does nothing beyond
            // onSubmitFinish.
            PasswordFindAccountOptionsActivity.showActivity(this, accounts, verifyToken);
        }
    }

    static public void showActivity(Context context, String phoneno) {
        Bundle bundle = new Bundle();
        bundle.putString("arg0", phoneno);
        ActivityHelper.startActivityWithBundle(context, PasswordFindStep2Activity.class, bundle);
    }

    protected void initVariable(Context context) {
        super.initVariable(context);
        Bundle bundle = this.getArguments();
        registPhoneno = BundleHelper.getString(bundle, "arg0", "");
    }

    protected void initView() {
        super.initView();
        this.displayPhoneno(registPhoneno);
        // Started at once because step 1 opens this screen only after the code was sent.
        startResendStopwatch();
        BusService.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusService.unregister(this);
    }

    //region 事件响应
    @Subscribe
    public void onEventPasswordFindState(final EventPasswordFindState event) {
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s,State=%d", event.getClass().getName(), event.getState());
        if (event.getState() == 0) {
            KeyboardHelper.hideKeyboard(this);
            this.finish();
        }
    }
    //endregion

    //region submit verify code
    protected boolean resendVerifyCode() {
        // Resends through the registration SMS service for the same phone; true tells the base
        // class the request started.
        if (AccountRegistService.sendRegistVerifyCode(registPhoneno, sendVerifyHandler)) {
            return true;
        } else {
            onSendVerifyFailure(R.string.system_request_fail);
            return false;
        }
    }

    protected boolean submitVerifyCode() {
        KeyboardHelper.hideKeyboard(this);
        // An empty trimmed code only sets a field error and returns false.
        registVerifyCode = getInputVerifyCode().trim();
        if (TextUtils.isEmpty(registVerifyCode))
            setVerifyCodeError("请输入验证码");
        else if (PasswordFindService.verifyCode(registPhoneno, registVerifyCode, verifyHandler))
            return true;
        return false;
    }
    //endregion

}
