/*
 * Holds the status fields that every reply shares and exposes them through ApiResponseStatus;
 * subclasses such as Int32Response add their own payload fields.
 */
package com.dalbemex.tqapi;

/**
 * Base response: ret (0 = success) and msg.
 */
public class DalbemexResponse implements ApiResponseStatus {

    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
