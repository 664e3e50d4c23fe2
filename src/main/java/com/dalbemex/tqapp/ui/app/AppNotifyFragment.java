/*
 * Lets the user toggle three notification preferences held by AppNotification: accepting
 * notifications, vibration and sound. Each checkbox click writes the box's new state to
 * AppNotification. bindData then re-reads all three values into the boxes and logs them, so the
 * screen shows what AppNotification returns rather than the raw click state.
 */
package com.dalbemex.tqapp.ui.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.core.AppNotification;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;

public class AppNotifyFragment extends AppFragment {
    private static final String LOG_TAG = "AppNotifyFragment";

    /**
     * Hosted inside SimpleBackActivity with an empty argument bundle and a title taken from string
     * resources.
     */
    public static void showActivity(Context context) {
        SimpleBackActivity.showActivity(context, AppNotifyFragment.class, new Bundle(), ResourceUtils.getString(context, R.string.app_setting_notity));
    }

    private CheckBox checkAccept;
    private CheckBox checkVibrator;
    private CheckBox checkSound;

    private void bindData() {
        ViewUtils.setChecked(checkAccept, AppNotification.getEnabled());
        ViewUtils.setChecked(checkVibrator, AppNotification.getNeedVibrator());
        ViewUtils.setChecked(checkSound, AppNotification.getNeedSound());

        LogHelper.debugFormat(LOG_TAG, "Notify: Enabled=%s, Vibrator=%s, Sound=%s",
                AppNotification.getEnabled(), AppNotification.getNeedVibrator(), AppNotification.getNeedSound());
    }

    @Override
    protected void assignViews() {

        checkAccept = (CheckBox) findViewById(R.id.check_accept);
        checkVibrator = (CheckBox) findViewById(R.id.check_vibrator);
        checkSound = (CheckBox) findViewById(R.id.check_sound);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_notify_fragment;
    }

    @Override
    protected void initView(View view) {
        ViewUtils.setOnClick(checkAccept, this);
        ViewUtils.setOnClick(checkVibrator, this);
        ViewUtils.setOnClick(checkSound, this);

        // Runs once when the view is built, so the boxes match the stored settings as soon as the
        // screen opens.
        bindData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.check_accept:
                // A CheckBox toggles itself before its click listener runs, so isBoxChecked yields
                // the new value; for example, clicking an unchecked accept box stores true.
                AppNotification.setEnabled(ViewUtils.isBoxChecked(checkAccept));
                bindData();
                break;
            case R.id.check_vibrator:
                AppNotification.setNeedVibrator(ViewUtils.isBoxChecked(checkVibrator));
                bindData();
                break;
            case R.id.check_sound:
                AppNotification.setNeedSound(ViewUtils.isBoxChecked(checkSound));
                bindData();
                break;
        }
    }
}
