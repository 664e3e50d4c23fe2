/*
 * Adds description, city and avater_large to SimpleUserInfo. UserInfoHelper reads avater_large as
 * a first or fallback avatar choice, and UserMyInfo extends this class.
 */
package com.dalbemex.tqapp.modules.users;

public class UserInfo extends SimpleUserInfo implements Cloneable {

	private String description;
	private String city;
	private String avater_large;
    
	public String getAvater_large() {
		return avater_large;
	}
	public String getCity() {
		return city;
	}
	public String getDescription() {
		return description;
	}
	public void setAvater_large(String avater_large) {
		this.avater_large = avater_large;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
