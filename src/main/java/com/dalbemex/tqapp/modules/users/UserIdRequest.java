/*
 * Carries one uid. The empty constructor leaves it 0 until setUid, and the other constructor sets
 * it at once.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexRequest;

/**
 * Request naming one user by uid.
 */
public class UserIdRequest extends DalbemexRequest {
	private long uid;

	public UserIdRequest() {
	}

	public UserIdRequest(long uid) {
		this.uid = uid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
}
