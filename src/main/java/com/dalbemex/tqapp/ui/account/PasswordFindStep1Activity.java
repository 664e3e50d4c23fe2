/*
 * First step of password recovery: it reads the phone number, checks it, shows a progress dialog
 * and asks PasswordFindService to send a verification code through a handler built around this
 * activity. The success path closes the dialog, re-enables Next, hides the keyboard and opens step
 * 2 with the phone number. The failure path closes the dialog, re-enables Next and toasts the
 * message. The screen stays open behind step 2 and closes only when an EventPasswordFindState with
 * state 0 arrives on the bus.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.EditTextHelper;
import com.dalbemex.common.util.PhoneUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.bus.accounts.EventPasswordFindState;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.accounts.PasswordFindService;
import com.dalbemex.tqapp.modules.accounts.PasswordFindStartCallback;

public class PasswordFindStep1Activity extends TitleActivity {
    private static final String LOG_TAG = "PasswordFindStep1Activity";

    //region parameteres
    private String registPhoneno = "";
    /**
     * Created anew on each valid submit; both result paths dismiss it, so they rely on submit()
     * having created it first.
     */
    private ProgressDialogHelper taskProgressDialog;
    /**
     * One handler instance, bound to this activity, is used for every send request.
     */
    private PasswordFindStartCallback verifyCodeHandler = new PasswordFindStep1Handler(this);
    //endregion

    //region UI
    private EditText editPhoneno;
    private Button btnNextForgotPwd;


    /**
     * Static entry point that routes a string resource into the failure path for this activity.
     */
    static void showErrorRes(PasswordFindStep1Activity activity, int messageRes){
        activity.onRequestFailure(messageRes);
    }

    static void showError(PasswordFindStep1Activity activity, String message){
        activity.onRequestFailure(message);
    }

    private void onRequestFailure(int resId) {
        onRequestFailure(ResourceUtils.getString(this, resId));
    }

    private void onRequestFailure(String message) {
        // Closes the dialog before re-enabling the button so the user can try again.
        this.taskProgressDialog.dismissProgress();
        ViewUtils.setEnabledState(this.btnNextForgotPwd, true);
        ToastUtils.showToastText(this, message);
    }

    final void onRequestSuccess() {
        this.taskProgressDialog.dismissProgress();
        // Re-enabled because this screen stays in the back stack and must work if the user returns
        // to it.
        ViewUtils.setEnabledState(this.btnNextForgotPwd, true);
        KeyboardHelper.hideKeyboard(this);
        // Passes the number as read in submit(), without trimming.
        PasswordFindStep2Activity.showActivity(this, registPhoneno);
    }
    //endregion

    //region show & event method
    public static void showActivity(Context context) {
        ActivityHelper.startActivity(context, PasswordFindStep1Activity.class);
    }

    protected void assignViews() {
        super.assignViews();
        this.btnNextForgotPwd = (Button) this.findViewById(R.id.btn_next_forgot_pwd);
        this.editPhoneno = (EditText) this.findViewById(R.id.edit_phoneno);
    }

    protected int getLayoutId() {
        return R.layout.password_find_step1_activity;
    }

    protected void initView() {
        super.initView();
        // Uses the same title resource as the first registration step.
        this.setTitle(R.string.actionbar_title_regist_step1);
        ViewUtils.setOnClick(btnNextForgotPwd, this);
        // Paired with unregister in onDestroy.
        BusService.register(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next_forgot_pwd:
                submit();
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
            finish();
        }
    }
    //endregion

    //endregion

    //region submit
    public void submit() {
        KeyboardHelper.hideKeyboard(this);
        // Validated as typed; no trimming is applied.
        registPhoneno = ViewUtils.getTextOf(editPhoneno);
        if (PhoneUtils.isValidPhone(registPhoneno)) {
            taskProgressDialog = new ProgressDialogHelper(this);
            taskProgressDialog.showResMessage(R.string.system_request);

            // The button is disabled only when the request was started; otherwise the failure is
            // shown at once.
            if (PasswordFindService.sendVerify(registPhoneno, verifyCodeHandler))
                ViewUtils.setEnabledState(this.btnNextForgotPwd, false);
            else
                onRequestFailure(R.string.system_request_fail);
        } else {
            // An invalid number only marks the field; no dialog is shown and no request is sent.
            EditTextHelper.setErrorRes(editPhoneno, R.string.config_input_mobile_error);
        }
    }
    //endregion
}
