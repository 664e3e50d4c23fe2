/*
 * Paged user-list request. count, action and cursor go to ListRequest, and uid adds a user id that
 * is 0 unless set.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.ListRequest;

public class UserGetListRequest extends ListRequest {

	private long uid;
	
	public UserGetListRequest() {}
	
	public UserGetListRequest(int count, short action, long cursor) {
		super(count, action, cursor);
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
	
	
}
