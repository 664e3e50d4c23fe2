/*
 * Logout request body carrying the user id and access token; LoginService.logout fills both from
 * the current login state before sending.
 */
package com.dalbemex.tqapp.modules.auths;

import com.dalbemex.tqapi.DalbemexRequest;

public class LogoutRequest extends DalbemexRequest {
    private String access_token;
    private long uid;

    public String getAccess_token() {
        return access_token;
    }

    public long getUid() {
        return uid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
