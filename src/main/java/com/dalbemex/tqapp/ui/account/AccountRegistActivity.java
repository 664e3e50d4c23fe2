/*
 * First registration step: takes a phone number, checks its format, and asks AccountRegistService
 * to send a registration SMS code. Once the send succeeds, it opens AccountRegistStep2Activity
 * with the number. onRequestSuccess and the package-level showErrorRes/showError entry points are
 * the ways back in after a send; both re-enable the submit button that submit disabled. The
 * license text opens the user agreement. The activity is on the event bus from initView until
 * onDestroy and finishes itself when an EventAccountRegistState with state 0 arrives.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.EditTextHelper;
import com.dalbemex.common.util.PhoneUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.bus.accounts.EventAccountRegistState;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.accounts.AccountRegistService;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeResponse;
import com.dalbemex.tqapp.ui.app.UserAgreementFragment;

/**
 * 注册：手机号码验证
 */
public class AccountRegistActivity extends TitleActivity {
    private static final String LOG_TAG = "AccountRegistActivity";
    
    private Button btnSubmit;
    private EditText editPhoneno;
    private TextView textLicense; 
    
    
    /** 注册手机号 */
    private String registPhoneno = ""; 
    /**
     * One handler is created per activity; it calls back into onRequestSuccess or the error helpers.
     */
    private SmsVerifyCodeCallback registHandler = new AccountRegistSmsHandler( this);
    
    @Override
    protected void assignViews() {
        super.assignViews();
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        editPhoneno = (EditText) findViewById(R.id.edit_phoneno);
        textLicense = (TextView) findViewById(R.id.text_license);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.account_regist_step1_activity;
    }
    
    @Override
    protected void initVariable( Context context) {
        super.initVariable(context);
    }
    
    @Override
    protected void initView() {
        super.initView();
        setTitle( R.string.actionbar_title_regist_step1);
        ViewUtils.setOnClick(btnSubmit, this);
        ViewUtils.setOnClick( textLicense, this);
        
        BusService.register(this);   
    }
    
    //返回键
    @Override
    public void onBackPressed() {
        KeyboardHelper.hideKeyboard( this);
        super.onBackPressed();
    }
    
    //生命周期---------------------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusService.unregister(this);
    }

    //核心方法---------------------------------------------  
    /**
     * 点击页面的按钮事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {        
        case R.id.btn_submit:
            submit();
            break;
        case R.id.text_license:
            //用户协议
            UserAgreementFragment.showActivity( this);
            break;
        default:
            break;
        }
    }
    
    @Subscribe
    public void onEventAccountRegistState(EventAccountRegistState event){
        LogHelper.debugFormat(LOG_TAG,
                "收到事件：%s,State=%d",
                event.getClass().getName(), event.getState());
        // Only state 0 closes this screen; any other state is just logged.
        if( event.getState() == 0){
            //注册成功,返回-------结束当前页
            this.finish();
        }
    }

    
    /** 提交 */
    public void submit() {
        
        // The keyboard is hidden before validation, so it closes even when the number is rejected.
        KeyboardHelper.hideKeyboard( this);
        
        // The text is taken untrimmed, so any surrounding spaces reach the validator and, if
        // accepted, the service.
        registPhoneno = ViewUtils.getTextOf(editPhoneno);
        if ( !PhoneUtils.isValidPhone(registPhoneno)) {
            EditTextHelper.setErrorRes(editPhoneno, R.string.config_input_mobile_error);
            return;
        }
        //发送验证码
        boolean sent = AccountRegistService.sendRegistVerifyCode( registPhoneno, registHandler);
        // Only a started request disables the button; when sending cannot start, nothing is shown
        // and the button stays enabled.
        if( sent ){
            ViewUtils.setEnabledState( btnSubmit, false);
        }        
    }
    
    /** 发验证码成功 */
    final void onRequestSuccess( SmsVerifyCodeResponse response){
        // The button is re-enabled before moving on because this screen is not finished here; it
        // stays until the registration event closes it.
        ViewUtils.setEnabledState( btnSubmit, true);
        //跳到注册第二步
        AccountRegistStep2Activity.showActivity( this, registPhoneno);
        
    }
    
    /**
     * Package-visible entry points forward to the private failure methods so other classes in this
     * package can report a send error.
     */
    static void showErrorRes(AccountRegistActivity activity, int messageRes){
        activity.onRequestFailure(messageRes);
    }

    static void showError(AccountRegistActivity activity, String message){
        activity.onRequestFailure(message);
    }

    /** 发验证码失败 */
    private void onRequestFailure( int errorResId) {
        onRequestFailure( ResourceUtils.getString(this, errorResId));        
    }
    
    /** 发验证码失败 */
    private void onRequestFailure( String errmsg) {
        // A failure re-enables the button and shows the message; registPhoneno keeps its value for
        // the next attempt.
        ViewUtils.setEnabledState(btnSubmit, true);
        ToastUtils.showToastText(this, errmsg);
     }
    
    
    //静态托管方法-----------------------------------------
    public static void showActivity( Context context) {
        ActivityHelper.startActivity(context, AccountRegistActivity.class);
    }
}
