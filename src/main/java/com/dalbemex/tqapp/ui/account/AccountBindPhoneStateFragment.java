/*
 * Shows the currently bound phone number, or a not-bound message when none is stored, and its
 * button opens AccountBindPhoneChangeActivity to bind or change it. It listens on the event bus
 * from initView until onDestroy. When an EventAccountBindPhone with state 0 arrives it finishes
 * its host activity, so a completed bind closes this page along with the change screen.
 * showActivity hosts it in SimpleBackActivity under the bind-phone title.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.bus.users.EventAccountBindPhone;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.configs.UserConfigService;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

/**
 * 手机绑定
 */
public class AccountBindPhoneStateFragment extends AppFragment {
    private static final String LOG_TAG = "AccountBindPhoneStateFragment";

    private TextView textPhoneno;
    private Button btnSubmit;
    
    @Override
    protected void assignViews() {
        textPhoneno = (TextView) findViewById(R.id.text_phone);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.account_bind_phone_state_fragment;
    }
    
    @Override
    protected void initView(View view) {
       ViewUtils.setOnClick(btnSubmit, this);
       // Read once here; nothing in this class updates the text later.
       String bindPhoneno = UserConfigService.getBindPhoneno();
       if( !TextUtils.isEmpty(bindPhoneno) ){
           ViewUtils.setFormattedRes(textPhoneno, R.string.config_user_bind_phone_number , bindPhoneno);
       }else{
           ViewUtils.setFormattedRes(textPhoneno, R.string.config_user_bind_phone_not);
       }
       
       BusService.register(this);
               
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
            //修改绑定的手机号
            AccountBindPhoneChangeActivity.showActivity( getContext());
            break;
        default:
            break;
        }
    }
    
    @Subscribe
    public void onEventAccountBindPhone( EventAccountBindPhone event){
        
        LogHelper.debugFormat(LOG_TAG, "收到事件：%s, %s", event.getClass().getName(), event.getState());
        // Closes the hosting activity, not just the fragment, so getActivity() must be non-null
        // when the event arrives.
        if( event.getState() == 0){
            //绑定手机成功
            this.getActivity().finish();
        }
    }
    

    //静态托管方法-----------------------------------------
    public static void showActivity( Context context) {
        String title = ResourceUtils.getString(context, R.string.actionbar_title_bind_phone);
        // An empty bundle is passed; the fragment reads no arguments.
        SimpleBackActivity.showActivity(context, AccountBindPhoneStateFragment.class, new Bundle(), title);
    }
    
    
}
