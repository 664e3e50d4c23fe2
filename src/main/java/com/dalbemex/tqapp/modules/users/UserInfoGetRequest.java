/*
 * Request naming a user by numeric id, cid or name. Left unset, user_id is 0 and the two strings
 * are null.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexRequest;

public class UserInfoGetRequest extends DalbemexRequest {
    private long user_id;
    private String user_cid;
    private String user_name;
    
	public String getUser_cid() {
		return user_cid;
	}
	public long getUser_id() {
		return user_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_cid(String user_cid) {
		this.user_cid = user_cid;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
