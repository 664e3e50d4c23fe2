/*
 * Collects a new phone number, checks it, and asks UserService to send an SMS code for binding it.
 * Once the send succeeds, it opens AccountBindPhoneVerifyActivity with request code 1 and that
 * number. onSendVerifySuccess and the package-level showErrorRes/showError entry points are the
 * ways back in after a send. Both paths re-enable the submit button and dismiss the progress
 * dialog that onButtonSubmit set up. The activity is on the event bus from initView until
 * onDestroy, and it finishes itself when an EventAccountBindPhone with state 0 arrives, which
 * AccountBindPhoneVerifyActivity publishes after a successful bind.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalbemex.common.util.StringHelper;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.bus.users.EventAccountBindPhone;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.configs.UserConfigService;
import com.dalbemex.tqapp.modules.users.UserService;

/**
 * 用户绑定手机
 */
public class AccountBindPhoneChangeActivity extends TitleActivity {
    private static final String LOG_TAG = "AccountBindPhoneChangeActivity";

    private EditText editPhoneno;
    private TextView textTitle;
    private TextView textSubtitle;
    private Button btnSubmit;
    private ProgressDialogHelper taskProgress;
    
    /** 修改绑定的手机号 */
    private String newPhoneno = ""; 
    
    /**
     * One callback instance serves every submission from this activity and keeps a reference to
     * it.
     */
    private SmsVerifyCodeCallback sendVerifyHandler = new AccountBindPhoneChangeHandler( this);
    
    
    @Override
    protected void initVariable( Context context) {
        super.initVariable(context);
        // Shared by onButtonSubmit, which shows it, and both result paths, which dismiss it.
        taskProgress = new ProgressDialogHelper(this);
    }
    
    @Override
    protected void assignViews() {
        super.assignViews();
        editPhoneno =  (EditText) findViewById(R.id.edit_phoneno);
        textTitle = (TextView) findViewById(R.id.text_title);
        textSubtitle = (TextView) findViewById(R.id.text_subtitle);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.account_bind_phone_change_fragment;
    }
    
    @Override
    protected void initView() {
        super.initView();
        ViewUtils.setOnClick(btnSubmit, this);
        // The stored bound number decides both title and subtitle. If it is empty, this is a first
        // binding: the plain bind title is used and the subtitle hidden. Otherwise the change
        // title is used and the subtitle shows the current number.
        String bindPhoneno = UserConfigService.getBindPhoneno();
        if( !TextUtils.isEmpty(bindPhoneno) ){
            setTitle( R.string.actionbar_title_bind_phone_change);
        }else{
            setTitle( R.string.actionbar_title_bind_phone);
        }
        ViewUtils.setFormattedRes(btnSubmit, R.string.system_step_next);
        ViewUtils.setFormattedRes(textTitle, R.string.config_user_bind_phone_change_remark);
        if( !TextUtils.isEmpty(bindPhoneno) ){
            String text = StringHelper.getString(this, R.string.config_user_bind_phone_number , bindPhoneno);
            ViewUtils.setTextString(textSubtitle, text);
        }else{
            ViewUtils.setVisible(textSubtitle, false);
        }
        // Paired with the unregister in onDestroy; without it the bind-success event would not
        // close this screen.
        BusService.register(this);
    }
    
    //返回键------------------------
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
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_submit:
            //下一步
            onButtonSubmit();
            break;
        default:
            break;
        }
    }
    
    
    @Subscribe
    public void onEventAccountBindPhone( EventAccountBindPhone event){
        
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s, %s", event.getClass().getName(), event.getState());
        // Only state 0 closes the screen; other states are just logged.
        if( event.getState() == 0){
            //绑定手机成功
            this.finish();
        }
    }
    
    /** 下一步 */
    private void onButtonSubmit() {
        
        //检查空
        if ( EditTextHelper.showErrorIfEmpty(editPhoneno, R.string.config_input_mobile_error)) {
            return;
        }
        //检查手机号格式
        newPhoneno = ViewUtils.getTextOf(editPhoneno).trim();
        // Leading and trailing spaces are dropped before the number is validated and later sent.
        if ( !PhoneUtils.isValidPhone(newPhoneno)) {
            EditTextHelper.setErrorRes(editPhoneno, R.string.config_input_mobile_error);
            return;
        }
        
        //发验证码
        KeyboardHelper.hideKeyboard( this);
        // The button is disabled and the progress shown only when the request was started. A false
        // return is reported at once with the generic request-fail text, which also leaves the
        // button enabled.
        boolean bSend = UserService.bindPhoneSendVerify(newPhoneno, sendVerifyHandler);
        if( bSend ){
            ViewUtils.setEnabledState(btnSubmit, false);
            taskProgress.showResMessage( R.string.system_request);
        }else{
            onSendVerifyFailure( R.string.system_request_fail);
        }
    }
    
    /**
     * Package-visible static entry points forward to the private failure methods, so other classes
     * in this package can report an error without access to them.
     */
    static void showErrorRes(AccountBindPhoneChangeActivity activity, int messageRes){
        activity.onSendVerifyFailure(messageRes);
    }

    static void showError(AccountBindPhoneChangeActivity activity, String message){
        activity.onSendVerifyFailure(message);
    }

    /** 发送验证码请求失败 */
    private void onSendVerifyFailure( int msgResId ){
        onSendVerifyFailure( ResourceUtils.getString(this, msgResId));
    }
    
    /** 发送验证码请求失败 */
    private void onSendVerifyFailure( String errmsg ) {
        // Undoes what onButtonSubmit set up: re-enables the button and dismisses the dialog before
        // showing the message.
        ViewUtils.setEnabledState(btnSubmit, true);
        taskProgress.dismissProgress();
        ToastUtils.showToastText(this, errmsg);        
    }

    /** 发送验证码请求成功 */
    final void onSendVerifySuccess() {
        ViewUtils.setEnabledState(btnSubmit, true);
        taskProgress.dismissProgress();              
        // Request code 1 is passed with the number from the last submission; this screen stays
        // open until the bind event closes it.
        AccountBindPhoneVerifyActivity.showActivity(this, 1, newPhoneno);
    }

    
    //静态托管方法-----------------------------------------
    public static void showActivity( Context context) {
        // Starts with an empty bundle; the screen reads no arguments.
        ActivityHelper.startActivityWithBundle(context, AccountBindPhoneChangeActivity.class, new Bundle());
    }
    
}
