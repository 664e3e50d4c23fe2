/*
 * Changes the user's password from three fields: old, new, and a repeat of the new one. checkInput
 * tests them in a fixed order; the first failing check marks its field and stops. submit then
 * calls UserService.changePassword with an AccountPwdChangeHandler built from this fragment and
 * the new password. The button is disabled only when the request was started; otherwise a toast
 * reports the failure. showActivity hosts the fragment in SimpleBackActivity under the
 * password-change title.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.EditTextHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.modules.accounts.AccountValidator;
import com.dalbemex.tqapp.modules.users.UserService;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

/**
 * 密码修改
 */
public class AccountPwdChangeFragment extends AppFragment {
    private static final String LOG_TAG = "AccountPwdChangeFragment";
    private EditText editPasswordOld; 
    private EditText editPasswordNew; 
    private EditText editPasswordAffirm;
    /**
     * AccountPwdChangeHandler re-enables it when the change fails.
     */
    Button btnSubmit;
    

    @Override
    protected void assignViews() {
        editPasswordOld = (EditText) findViewById(R.id.edit_password_old);
        editPasswordNew = (EditText) findViewById(R.id.edit_password_new);
        editPasswordAffirm = (EditText) findViewById(R.id.edit_password_affirm);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.account_pwd_change_fragment;
    }
    
    @Override
    protected void initView(View view) {        
        ViewUtils.setOnClick(btnSubmit, this);
    }
    
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
    
    //生命周期---------------------------------------------
    @Override
    public void onDestroy() {
        KeyboardHelper.hideKeyboard( this);
        super.onDestroy();
    }
    
    //核心方法---------------------------------------------
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_submit:
            submit();
            break;

        default:
            break;
        }        
    }
    
    /** 检查输入 */
    private boolean checkInput(){
        
        //获取
        String passwordNew = ViewUtils.getTextOf(editPasswordNew).trim();
        String passwordAffirm = ViewUtils.getTextOf(editPasswordAffirm).trim();
        //空
        if ( EditTextHelper.showErrorIfEmpty(editPasswordOld, R.string.login_input_password_old)) {
            return false;
        }
        //空
        if ( EditTextHelper.showErrorIfEmpty(editPasswordNew, R.string.login_input_password_new)) {
            return false;
        }
        //不能为简单密码
        if( ! AccountValidator.isStrongPassword(passwordNew)){
            EditTextHelper.setErrorRes(editPasswordNew, R.string.account_pwd_format_easy);
            return false;
        }           
        //密码格式
        if ( ! AccountValidator.isDigitPassword(passwordNew)) {
            EditTextHelper.setErrorRes(editPasswordNew, R.string.account_pwd_format_error);
            return false;
        }
        //空
        if ( EditTextHelper.showErrorIfEmpty(editPasswordAffirm, R.string.login_input_password_affirm)) {
            return false;
        }
        //两次密码输入是否正确        
        if ( !passwordAffirm.equals(passwordNew) ) {
            EditTextHelper.setErrorRes(editPasswordAffirm, R.string.login_input_password_affirm_error);
            return false;
        }
        return true;
    }
    
    /** 提交 */
    private void submit(){   
        //获取
        String passwordOld = ViewUtils.getTextOf(editPasswordOld).trim();
        String passwordNew = ViewUtils.getTextOf(editPasswordNew).trim();
        
        //检查输入
        if (!checkInput()) {
            return;
        }
        //提交
        KeyboardHelper.hideKeyboard( this);
        // The old and new values are sent trimmed, and the third argument is passed as an empty
        // string.
        boolean sent = UserService.changePassword(
                            passwordOld, passwordNew, "", 
                            new AccountPwdChangeHandler( this, passwordNew));
        if( sent ){
            // The button stays disabled while the request is pending; only a start failure leaves
            // it enabled and shows a toast.
            ViewUtils.setEnabledState(btnSubmit, false);
        }else{
            ToastUtils.showFragmentToastRes(this, R.string.request_fail);
        }
    }

    //静态托管方法-----------------------------------------
    public static void showActivity( Context context ) {
        String title = ResourceUtils.getString(context, R.string.actionbar_title_pwd_change);
        SimpleBackActivity.showActivity(context, AccountPwdChangeFragment.class, new Bundle(), title);
    }        
    
    
}
