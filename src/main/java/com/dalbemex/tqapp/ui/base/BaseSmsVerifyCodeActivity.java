/*
 * Base screen for entering an SMS verification code. Subclasses send the submit and resend
 * requests and return whether each one started; this class enables and disables the buttons and
 * shows the progress dialog around those requests. A successful resend disables the resend button
 * and starts a StopWatch together with a SimpleTimer running ResendTimerTask. That task turns
 * elapsed time into remaining seconds and posts them to ResendHandler, which updates the label
 * and, once the delay has passed, calls stopResendStopwatch to allow resending again. onDestroy
 * cancels the timer so no more ticks arrive for a destroyed screen.
 */
package com.dalbemex.tqapp.ui.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.task.SimpleTimer;
import com.dalbemex.common.util.EditTextHelper;
import com.dalbemex.common.util.StringHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;

import org.apache.commons.lang3.time.StopWatch;

public abstract class BaseSmsVerifyCodeActivity extends TitleActivity {
    private static final String LOG_TAG = "BaseSmsVerifyCodeActivity";
    /**
     * Seconds shown when the countdown starts; ResendTimerTask counts down from the same value.
     */
    static final int SMS_RESEND_DELAY = 60;

    private EditText editCode;
    private RelativeLayout btnResend;
    private Button btnSubmit;
    private TextView textPhone;
    private TextView textResend;

    private ProgressBar submitProgress;
    private ProgressDialogHelper taskProgress;

    protected abstract boolean submitVerifyCode();
    protected abstract boolean resendVerifyCode();

    /**
     * A true result starts the countdown; false re-enables the resend button and restores its
     * plain label so the user can retry at once.
     */
    private void onResendVerifyCode() {
        if (resendVerifyCode()){
            startResendStopwatch();
        } else {
            stopResendStopwatch();
        }
    }
    /**
     * True means the request is in flight, so both buttons stay disabled until the subclass calls
     * onSubmitFinish; false restores the submit button right away.
     */
    private void onSubmit() {

        if (submitVerifyCode()){
            onSubmitting();
        } else {
            onSubmitFinish();
        }
    }

    @Override
    protected void assignViews() {
        super.assignViews();
        editCode = (EditText) findViewById(R.id.edit_code);
        btnResend = (RelativeLayout)findViewById(R.id.btn_resend);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        textPhone = (TextView) findViewById(R.id.text_phone);
        textResend = (TextView) findViewById(R.id.text_resend);
        submitProgress = (ProgressBar)findViewById(R.id.progressbar);
    }

    protected void displayPhoneno(String phoneno){
        ViewUtils.setTextString(textPhone, phoneno);
    }

    /**
     * A positive count shows the countdown, e.g. 48 gives "重发（48秒）"; zero or less shows the plain
     * resend label.
     */
    protected void displayResendStatus(int remainSeconds){
        if (remainSeconds > 0 ) {
            ViewUtils.setTextString(textResend, StringHelper.format("重发（%d秒）", remainSeconds));
        }else{
            ViewUtils.setTextString(textResend, "重发验证码");
        }
    }

    public String getInputVerifyCode(){
        return ViewUtils.getTextOf(editCode);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.base_sms_verifycode_activity;
    }

    @Override
    protected void initVariable(Context ctx) {
        super.initVariable(ctx);
        taskProgress = new ProgressDialogHelper(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.actionbar_title_regist_step2);

        ViewUtils.setOnClick(btnResend, this);
        ViewUtils.setOnClick(btnSubmit, this);

        ViewUtils.setVisible(submitProgress, false);
        displayPhoneno("");
    }

    @Override
    public void onBackPressed() {
        KeyboardHelper.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_submit:
                onSubmit();
                break;
            case R.id.btn_resend:
                onResendVerifyCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        stopResendStopwatch();
        super.onDestroy();
    }
    /**
     * Re-enables only the submit button and hides the dialog; the resend button is re-enabled
     * through stopResendStopwatch.
     */
    protected void onSubmitFinish(){
        ViewUtils.setEnabledState(btnSubmit, true);
        taskProgress.dismissProgress();
    }

    protected void onSubmitting(){
        ViewUtils.setEnabledState(btnSubmit, false);
        ViewUtils.setEnabledState(btnResend, false);
        taskProgress.showResMessage(R.string.system_request);
    }

    public void setVerifyCodeError(String errorInfo) {

        EditTextHelper.setError(editCode, errorInfo);
    }


    /**
     * Package-visible so ResendTimerTask can read the stopwatch and post here; the handler is
     * created along with the activity, so its messages run on that thread.
     */
    Handler timerHandler = new ResendHandler(this);
    StopWatch stopWatch = new StopWatch();
    private SimpleTimer timer = new ResendTimerTask(this);

    protected void startResendStopwatch() {
        ViewUtils.setEnabledState(btnResend, false);
        displayResendStatus(SMS_RESEND_DELAY);

        // The timer is cancelled and re-initialised before it is scheduled, so a repeated resend
        // restarts the one countdown.
        timer.cancel();
        timer.initTimer(false);
        timer.schedule(500, 500);

        // reset() must come before start(): a StopWatch that has already run throws
        // IllegalStateException if started again, and the reset also makes each resend count from
        // zero.
        stopWatch.reset();
        stopWatch.start();
    }

    protected void stopResendStopwatch(){
        timer.cancel();
        ViewUtils.setEnabledState(btnResend, true);
        displayResendStatus(0);
    }


}
