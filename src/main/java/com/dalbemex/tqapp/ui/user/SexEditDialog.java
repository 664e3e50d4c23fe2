/*
 * Lets the user pick a gender from three radio buttons and sends each new choice to the server at
 * once. The constructor finds the buttons, checks the one matching the current info and only then
 * attaches listeners. Each fresh check runs onCheckedChanged, which unchecks the other two, calls
 * UserService.updateSex and shows a progress dialog. SexUpdateCallback later closes the progress
 * dialog and this dialog. Gender codes are 0 for secrecy, 1 for man and 2 for woman.
 */
package com.dalbemex.tqapp.ui.user;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dalbemex.common.ui.ResDialog;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoUpdateCallback;
import com.dalbemex.tqapp.modules.users.UserMyInfo;
import com.dalbemex.tqapp.modules.users.UserService;

/**
 * 编辑用户性别
 */
public class SexEditDialog extends ResDialog
        implements CompoundButton.OnCheckedChangeListener {

    private RadioButton womanButton;
    private RadioButton manButton;
    private RadioButton secrecyButton;

    /**
     * Package-visible, like progressDialog, so that SexUpdateCallback can show messages with it
     * and dismiss the progress.
     */
    Context hostContext;
    ProgressDialogHelper progressDialog;

    /**
     * One callback instance serves every update request this dialog sends.
     */
    private UserInfoUpdateCallback updateCallback = new SexUpdateCallback(this);

    public SexEditDialog(Context context, int resId, UserMyInfo userInfo) {
        super(context, resId, R.style.UserSexDialog);

        this.hostContext = context;

        // The buttons must be looked up before applyGender and bindListeners touch them.
        setupWindow();
        applyGender(userInfo);
        // Listeners are attached last because setChecked fires OnCheckedChangeListener. If they
        // were bound before applyGender, showing the current gender would itself send an update
        // request.
        bindListeners();
    }

    private void setupWindow() {
        secrecyButton = (RadioButton) findViewById(R.id.editsex_ckbox_sex_secrecy);
        manButton = (RadioButton) findViewById(R.id.editsex_ckbox_sex_man);
        womanButton = (RadioButton) findViewById(R.id.editsex_ckbox_sex_woman);

        progressDialog = new ProgressDialogHelper(hostContext);
    }

    /**
     * With null info, or a gender other than 0, 1 or 2, every button keeps its layout default.
     */
    private void applyGender(UserMyInfo userInfo) {
        if (userInfo != null) {
            switch (userInfo.getGender()) {
                case 0:
                    secrecyButton.setChecked(true);
                    manButton.setChecked(false);
                    womanButton.setChecked(false);
                    break;
                case 1:
                    manButton.setChecked(true);
                    secrecyButton.setChecked(false);
                    womanButton.setChecked(false);
                    break;
                case 2:
                    womanButton.setChecked(true);
                    manButton.setChecked(false);
                    secrecyButton.setChecked(false);
                    break;

            }
        }
    }

    private void bindListeners() {
        secrecyButton.setOnCheckedChangeListener(this);
        manButton.setOnCheckedChangeListener(this);
        womanButton.setOnCheckedChangeListener(this);
    }

    /**
     * Each select helper leaves exactly one button checked and returns its code. Unchecking the
     * others re-enters onCheckedChanged with isChecked false, which sends nothing. Example:
     * tapping man gives onCheckedChanged(man, true), then selectMan, then
     * onCheckedChanged(secrecy, false) as a no-op, and the request is sent with 1.
     */
    private int selectSecrecy() {
        secrecyButton.setChecked(true);
        manButton.setChecked(false);
        womanButton.setChecked(false);
        return 0;
    }

    private int selectMan() {
        secrecyButton.setChecked(false);
        manButton.setChecked(true);
        womanButton.setChecked(false);
        return 1;
    }

    private int selectWoman() {
        secrecyButton.setChecked(false);
        manButton.setChecked(false);
        womanButton.setChecked(true);
        return 2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Starts at 0, the secrecy code, so a checked button outside the three ids would send 0.
        int gender = 0;

        switch (buttonView.getId()) {
            case R.id.editsex_ckbox_sex_secrecy:
                if (isChecked) {
                    gender = selectSecrecy();
                }
                break;
            case R.id.editsex_ckbox_sex_man:
                if (isChecked) {
                    gender = selectMan();
                }
                break;
            case R.id.editsex_ckbox_sex_woman:
                if (isChecked) {
                    gender = selectWoman();
                }
                break;
            default:
                break;
        }
        // Only a newly checked button sends a request; the uncheck events caused by the select
        // helpers arrive here with isChecked false.
        if (isChecked) {
            // True means the request was queued, so the progress dialog stays up until
            // SexUpdateCallback dismisses it. False means nothing was sent, so only a toast
            // appears and the dialog stays open.
            if (UserService.updateSex(gender, updateCallback)) {
                progressDialog.showResMessage(R.string.system_request);
            } else {
                ToastUtils.showToastRes(hostContext, R.string.system_request_fail);
            }
        }
    }
}
