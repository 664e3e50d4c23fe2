/*
 * Second step of binding a phone: shows the number passed in under "arg0", starts the resend
 * timer, and submits the entered code with UserService.bindPhone. Two callbacks are held,
 * bindPhoneHandler for the bind request and sendVerifyHandler for resends. Each pairs with
 * package-level static entry points that forward to private failure methods. A successful bind
 * publishes a user-config update and an EventAccountBindPhone with state 0, which closes
 * AccountBindPhoneChangeActivity and the bind-state page's host, and then this activity finishes.
 */
package com.dalbemex.tqapp.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.bus.configs.EventUserConfigUpdate;
import com.dalbemex.tqapp.bus.users.EventAccountBindPhone;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.users.AccountBindPhoneResponse;
import com.dalbemex.tqapp.modules.users.AccountBindPhoneResponseHandler;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.ui.base.BaseSmsVerifyCodeActivity;

/**
 * 绑定手机:验证码设置
 */
public class AccountBindPhoneVerifyActivity extends BaseSmsVerifyCodeActivity {
    private static final String LOG_TAG = "AccountBindPhoneVerifyActivity";
    /** 绑定的手机号码 */
    private String newPhoneno;        
    
    private AccountBindPhoneResponseHandler bindPhoneHandler = new AccountBindPhoneVerifyBindHandler( this); 
    private SmsVerifyCodeCallback sendVerifyHandler = new AccountBindPhoneVerifySmsHandler( this);
    
    @Override
    protected void initVariable( Context context) {
        super.initVariable(context);
        // A missing argument leaves the number as "", which is then displayed and sent as-is.
        newPhoneno = BundleHelper.getString( getArguments(), "arg0", "");
    }
    
    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.actionbar_title_sms_verify);
        displayPhoneno(newPhoneno);
        // The timer starts on entry, since the previous screen already requested a code before
        // opening this one.
        startResendStopwatch();
    }
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.account_bind_phone_verify_fragment;
    }
    
    //生命周期---------------------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //核心方法---------------------------------------------  
    /** 点击重新发送 */
    @Override
    protected boolean resendVerifyCode(){
        //发验证码
        return UserService.bindPhoneSendVerify(newPhoneno, sendVerifyHandler);
    }
    
    /** 提交验证码 */
    @Override
    protected boolean submitVerifyCode(){
        //提交验证码
        String verifyCode = getInputVerifyCode().trim();
        // A blank code sets the error and returns false without calling the service.
        if ( TextUtils.isEmpty(verifyCode) ) {
            setVerifyCodeError("请输入验证码");
            return false;
        }
        KeyboardHelper.hideKeyboard( this);    
        return UserService.bindPhone( newPhoneno, verifyCode, bindPhoneHandler);
    }
    
    /** 绑定手机成功 */
    final void onBindPhoneSuccess( AccountBindPhoneResponse response){
        // Order: the submit state ends, the config is updated from the response, then the bind
        // event fires so listening screens close, and only then does this activity finish.
        onSubmitFinish();
        ToastUtils.showToastText( this,"绑定成功");              
        //更新配置
        EventUserConfigUpdate.publish( LOG_TAG, response.getConfig(), LoginService.getUserId());         
        //返回-------结束当前页
        EventAccountBindPhone.publish( LOG_TAG, 0);
        finish();
        
    }
    
    /**
     * showBind* report bind failures and showError* report resend failures, each forwarding to the
     * matching private method.
     */
    static void showBindErrorRes(AccountBindPhoneVerifyActivity activity, int messageRes){
        activity.onBindPhoneFailure(messageRes);
    }

    static void showBindError(AccountBindPhoneVerifyActivity activity, String message){
        activity.onBindPhoneFailure(message);
    }

    /** 绑定手机失败 */
    private void onBindPhoneFailure( int msgResId){
        onBindPhoneFailure(ResourceUtils.getString(this, msgResId));
    }
    
    /** 绑定手机失败 */
    private void onBindPhoneFailure( String errmsg){
        // A bind failure ends the submit state before the toast; a resend failure only shows a
        // toast.
        onSubmitFinish();
        ToastUtils.showToastText(this, errmsg);
    }
    
    
    /** 发送验证码请求成功 */
    final void onSendVerifySuccess(){
    }
    
    static void showErrorRes(AccountBindPhoneVerifyActivity activity, int messageRes){
        activity.onSendVerifyFailure(messageRes);
    }

    static void showError(AccountBindPhoneVerifyActivity activity, String message){
        activity.onSendVerifyFailure(message);
    }

    /** 发送验证码请求失败 */
    private void onSendVerifyFailure( int msgResId){
        onSendVerifyFailure(ResourceUtils.getString(this, msgResId));
    }
    
    /** 发送验证码请求失败 */
    private void onSendVerifyFailure( String errmsg){
        ToastUtils.showToastText( this, errmsg);
    }    
    
    //静态托管方法-----------------------------------------
    public static void showActivity( Activity context, int requestCode, String phoneno) {        
        // The number travels under "arg0", the key initVariable reads back.
        Bundle bundle = new Bundle();
        bundle.putString( "arg0", phoneno);        
        ActivityHelper.startActivityForResult(context, AccountBindPhoneVerifyActivity.class, bundle, requestCode);
    }
}
