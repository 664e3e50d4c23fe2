/*
 * BaseUserInfo plus name_alias, which UserInfoHelper.getDisplayName prefers over the name.
 */
package com.dalbemex.tqapp.modules.users;

public class SimpleUserInfo extends BaseUserInfo {
	private String name_alias;

	public String getName_alias() {
		return name_alias;
	}

	public void setName_alias(String name_alias) {
		this.name_alias = name_alias;
	}
}
