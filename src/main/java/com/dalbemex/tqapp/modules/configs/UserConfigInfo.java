/*
 * Holds the bound phone number. It starts as "" so a fresh object never returns null, though the
 * setter stores null if given.
 */
package com.dalbemex.tqapp.modules.configs;

import com.dalbemex.common.bean.BaseEmptyInfo;

/**
 * 用户配置：绑定的手机号
 */
public class UserConfigInfo extends BaseEmptyInfo {

    private String phoneno = "";

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }
}
