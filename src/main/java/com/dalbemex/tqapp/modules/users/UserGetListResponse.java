/*
 * Paged list response whose page is a list of SimpleUserInfo, null unless set.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.ListResponse;

import java.util.ArrayList;

public class UserGetListResponse extends ListResponse {
	
	private ArrayList<SimpleUserInfo> users;

	public ArrayList<SimpleUserInfo> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<SimpleUserInfo> users) {
		this.users = users;
	}
}
