/*
 * Base activity for screens without a system action bar: it hides the bar in initView, registers
 * testing feedback on resume and unregisters it on pause, and forwards both events to the
 * statistics service.
 */
package com.dalbemex.tqapp.base;

import com.dalbemex.common.ui.BaseActivity;
import com.dalbemex.tqapp.core.AppStatService;
import com.dalbemex.tqapp.core.TestingAgent;

/**
 * activity基类
 *
 */
public abstract class AppActivity extends BaseActivity {

    @Override
    protected void initView() {
        getSupportActionBar().hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        TestingAgent.feedbackUnregister();
        AppStatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TestingAgent.feedbackRegister(this);
        AppStatService.onResume(this);
    }



}
