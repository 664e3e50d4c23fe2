/*
 * Second registration step: shows the number passed in under "arg0", starts the resend timer, and
 * checks the entered SMS code with AccountRegistService.registPhoneVerifyCode. A successful check
 * opens AccountRegistStep3Activity with both the number and the code, and this screen stays open.
 * It finishes only when an EventAccountRegistState with state 0 arrives on the bus, which it
 * listens for from initView until onDestroy. Two callbacks pair with two sets of package-level
 * entry points: verifyHandler with showError* for code checks, and sendVerifyHandler with
 * showSmsError* for resends.
 */
package com.dalbemex.tqapp.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.accounts.EventAccountRegistState;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.accounts.AccountRegistService;
import com.dalbemex.tqapp.modules.accounts.RegistForPhoneVerifyCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.ui.base.BaseSmsVerifyCodeActivity;

/**
 * 注册第二步：验证码验证
 */
public class AccountRegistStep2Activity extends BaseSmsVerifyCodeActivity {
    private static final String LOG_TAG = "AccountRegistStep23Activity";
          
    /** 已验证好的手机号 */
    private String registPhoneno = "";
    
    /**
     * Stored on submit so onVerifySuccess can forward the exact code that was checked to step
     * three.
     */
    private String registVerifyCode = "";
    private RegistForPhoneVerifyCallback verifyHandler = new AccountRegistStep2VerifyHandler( this);
    private SmsVerifyCodeCallback sendVerifyHandler = new AccountRegistStep2SmsHandler( this);
    
    
    @Override
    protected void initVariable( Context context) {
        super.initVariable(context);
        // A missing argument leaves the number as "", which is then displayed and sent.
        registPhoneno = BundleHelper.getString( getArguments(), "arg0", "");        
    }
    
    @Override
    protected void initView() {
        super.initView();
        displayPhoneno(registPhoneno);
        startResendStopwatch();
        BusService.register(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusService.unregister(this);
    }

    /** 点击重新发送 */
    @Override
    protected boolean resendVerifyCode(){
        //发验证码
        boolean bSend = AccountRegistService.sendRegistVerifyCode( registPhoneno, sendVerifyHandler);
        if( bSend ){
            return true;
        }else{
            onSendVerifyFailure( R.string.system_request_fail);
            return false;
        }
    }
    
    /** 提交验证码 */
    @Override
    protected boolean submitVerifyCode(){
        //验证验证码
        registVerifyCode = getInputVerifyCode().trim();
        // A blank code sets the error and returns false without calling the service, though
        // registVerifyCode already holds the blank value.
        if ( TextUtils.isEmpty(registVerifyCode)) {
            setVerifyCodeError("请输入验证码");
            return false;
        }
        return AccountRegistService.registPhoneVerifyCode(registPhoneno, registVerifyCode, verifyHandler);       
    }
    
    /** 手机验证成功 ---> 下一步 */
    final void onVerifySuccess(){  
        
        // Passes the number and the code kept from submitVerifyCode; this activity is not finished
        // here.
        AccountRegistStep3Activity.showActivity( this, registPhoneno, registVerifyCode);
       
    }
    
    static void showErrorRes(AccountRegistStep2Activity activity, int messageRes){
        activity.onVerifyFailure(messageRes);
    }

    static void showError(AccountRegistStep2Activity activity, String message){
        activity.onVerifyFailure(message);
    }

    /** 验证手机失败 */
    private void onVerifyFailure( int msgResId){
        onVerifyFailure(ResourceUtils.getString(this, msgResId));
    }
    
    /** 验证手机失败 */
    private void onVerifyFailure( String errmsg){
        // A failed check ends the submit state before showing the message; a failed resend only
        // shows a toast.
        onSubmitFinish();
        ToastUtils.showToastText(this, errmsg);
    }  
    
    static void showSmsErrorRes(AccountRegistStep2Activity activity, int messageRes){
        activity.onSendVerifyFailure(messageRes);
    }

    static void showSmsError(AccountRegistStep2Activity activity, String message){
        activity.onSendVerifyFailure(message);
    }

    /** 发送验证码请求失败 */
    private void onSendVerifyFailure( int errmsgResId) {
        onSendVerifyFailure( ResourceUtils.getString(this, errmsgResId));
    }
    
    /** 发送验证码请求失败 */
    private void onSendVerifyFailure( String errmsg){
        ToastUtils.showToastText(this, errmsg);
    }
    
    
    @Subscribe
    public void onEventAccountRegistState( EventAccountRegistState event ){
        
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s,State=%d",
                                  event.getClass().getName(), event.getState());
        // Only state 0 closes this screen; other states are just logged.
        if( event.getState() == 0){
           //注册成功,返回-------结束当前页
           this.finish();
        }
    }
    
    /**
     * 托管显示
     * @param activity
     * @param phoneno
     */
    public static void showActivity( Activity activity, String phoneno){
        Bundle bundle = new Bundle();
        // The key "arg0" must match the one initVariable reads back.
        bundle.putString( "arg0", phoneno);
        ActivityHelper.startActivityWithBundle(activity, AccountRegistStep2Activity.class, bundle);
        
    }
}
