/*
 * Bean for a user's bound phone number and a boolean state; phoneno starts as an empty string and
 * state starts as false.
 */
package com.dalbemex.tqapp.modules.configs;

import com.dalbemex.common.bean.BaseEmptyInfo;

/**
 * 用户绑定手机号
 */
public class UserBindPhoneInfo extends BaseEmptyInfo {

    private String phoneno = "";
    private boolean state = false;

    public String getPhoneno() {
        return phoneno;
    }

    public boolean getState() {
        return state;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
