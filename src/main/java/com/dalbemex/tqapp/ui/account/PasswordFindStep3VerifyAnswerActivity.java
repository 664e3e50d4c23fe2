/*
 * Security-question step of password recovery. It reuses the registration step 3 layout by
 * blanking the title, hiding the resend button and changing the hint and button text. On submit it
 * shows a progress dialog and passes the typed answer through AesKeyUtil.encodeSha256Base64. It
 * then sends the result, the account and the verify token to PasswordFindService through a handler
 * bound to this activity. Success opens the reset-password screen with the account and token from
 * the response. Failure closes the dialog, re-enables submit and toasts. The screen closes when an
 * EventPasswordFindState with state 0 arrives.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapi.aes.AesKeyUtil;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.bus.accounts.EventPasswordFindState;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.accounts.PasswordFindService;
import com.dalbemex.tqapp.modules.accounts.PasswordFindVerifyAnswerCallback;
import com.dalbemex.tqapp.modules.accounts.PasswordFindVerifyAnswerResponse;

public class PasswordFindStep3VerifyAnswerActivity extends TitleActivity {
    public static final String LOG_TAG = "PasswordFindStep3VerifyAnswerActivity";

    public static void showActivity(Context context, String account, String verifyToken) {
        Bundle bundle = new Bundle();
        bundle.putString("arg0", account);
        bundle.putString("arg1", verifyToken);
        ActivityHelper.startActivityWithBundle(context, PasswordFindStep3VerifyAnswerActivity.class, bundle);
    }

    //region parameteres
    private String account = null;
    private String verifyToken = null;
    /**
     * Null until the first submit click; both result paths dismiss it, so they rely on a click
     * having created it.
     */
    private ProgressDialogHelper taskProgressDialog = null;
    private PasswordFindVerifyAnswerCallback verifyAnswerHandler = new PasswordFindStep3VerifyAnswerHandler(this);
    //endregion

    //region UI & Event
    private EditText editPasswordAnswer;
    private RelativeLayout btnResend;
    private Button btnSubmit;

    static void showErrorRes(PasswordFindStep3VerifyAnswerActivity activity, int messageRes){
        activity.onRequestFailure(messageRes);
    }

    static void showError(PasswordFindStep3VerifyAnswerActivity activity, String message){
        activity.onRequestFailure(message);
    }

    private void onRequestFailure(int resId) {
        onRequestFailure(ResourceUtils.getString(this, resId));
    }

    private void onRequestFailure(String message) {
        // Closes the dialog and re-enables submit so the answer can be sent again.
        this.taskProgressDialog.dismissProgress();
        ViewUtils.setEnabledState(this.btnSubmit, true);
        ToastUtils.showToastText(this, message);
    }

    final void onRequestSuccess(PasswordFindVerifyAnswerResponse response) {
        this.taskProgressDialog.dismissProgress();
        ViewUtils.setEnabledState(this.btnSubmit, true);
        KeyboardHelper.hideKeyboard(this);
        // Uses the account and token from the response, not the ones this screen received.
        PasswordFindStep4ResetPwdActivity.showActivity(this, response.getAccount(), response.getVerify_token());
    }

    protected void assignViews() {
        super.assignViews();
        this.editPasswordAnswer = (EditText) this.findViewById(R.id.edit_password);
        this.btnResend = (RelativeLayout) this.findViewById(R.id.btn_resend);
        this.btnSubmit = (Button) this.findViewById(R.id.btn_submit);
    }

    protected int getLayoutId() {
        // Shares the registration layout, so the ids edit_password, btn_resend and btn_submit are
        // reused with new meanings.
        return R.layout.account_regist_step3_activity;
    }

    protected void initVariable(Context context) {
        super.initVariable(context);
        Bundle bundle = this.getArguments();
        this.account = bundle.getString("arg0");
        this.verifyToken = bundle.getString("arg1");
    }

    protected void initView() {
        super.initView();
        // The title is left empty on this screen.
        this.setTitle("");
        ViewUtils.setHintRes(editPasswordAnswer, R.string.forgot_password_answer);
        // Hidden because this step has nothing to resend.
        ViewUtils.setVisibility(btnResend, View.GONE);
        ViewUtils.setOnClick(this.btnSubmit, this);
        ViewUtils.setFormattedRes(btnSubmit, R.string.forgot_password_next);
        BusService.register(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // A new dialog is shown on each click before the request is sent.
                taskProgressDialog = new ProgressDialogHelper(this);
                taskProgressDialog.showResMessage(R.string.system_request);
                // The answer is hashed as typed, with no trimming.
                String encrypted = AesKeyUtil.encodeSha256Base64(ViewUtils.getTextOf(editPasswordAnswer));
                // The button is disabled only when the request was started; otherwise the failure
                // is shown at once.
                if (PasswordFindService.verifyAnswer(this.account, encrypted, this.verifyToken, verifyAnswerHandler))
                    ViewUtils.setEnabledState(this.btnSubmit, false);
                else
                    onRequestFailure(R.string.system_request_fail);
                // On a refused request, the failure path has already dismissed the dialog and kept
                // the button enabled.
                break;
        }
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
        // State 0 hides the keyboard and closes this screen; other states are only logged.
        if (event.getState() == 0) {
            KeyboardHelper.hideKeyboard(this);
            this.finish();
        }
    }
    //endregion

    //endregion
}
