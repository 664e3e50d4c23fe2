/*
 * A UserInfo with a birthday string that can refresh its own fields from another UserInfo through
 * fromData.
 */
package com.dalbemex.tqapp.modules.users;

import android.text.TextUtils;

public class UserMyInfo extends UserInfo {
	private String birthday;

	/**
	 * Copies the listed fields, but a null or empty cid in info keeps the current cid; uid,
	 * name_alias and birthday stay untouched.
	 */
	public void fromData(UserInfo info){
		this.setName(info.getName()); 
		this.setAge(info.getAge());
		this.setAvater_large(info.getAvater_large());
		this.setAvatar_url(info.getAvatar_url());
		this.setCity(info.getCity());
		this.setDescription(info.getDescription());
		this.setGender(info.getGender());
		if( !TextUtils.isEmpty(info.getCid())) {
			this.setCid(info.getCid());
		}
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
}
