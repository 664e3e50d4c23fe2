/*
 * Request carrying the editable profile fields, each wrapped in EditItemInfo or IntegerEditInfo,
 * and usually filled from a UserMyInfo through from().
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.bean.EditItemInfo;
import com.dalbemex.tqapi.bean.IntegerEditInfo;

public class UserInfoUpdateRequest extends UserIdRequest
{
	private EditItemInfo<String> name;
	private EditItemInfo<String> description;
	private EditItemInfo<String> birthday;
	private EditItemInfo<String> city;
	private IntegerEditInfo gender;
	private IntegerEditInfo age;
	
	/**
	 * Fills every field from sourceInfo and returns this for chaining; a null sourceInfo throws
	 * NullPointerException at the first getter. Birthday is not taken from sourceInfo: it gets the
	 * two-argument wrapper with null and false, while the other five fields use wrappers built
	 * from the source values.
	 */
	public UserInfoUpdateRequest from(UserMyInfo sourceInfo) {
		
		this.setName(new EditItemInfo<String>(sourceInfo.getName()));
		this.setDescription(new EditItemInfo<String>(sourceInfo.getDescription()));
		this.setCity(new EditItemInfo<String>(sourceInfo.getCity()));
		
		this.setAge(new IntegerEditInfo(sourceInfo.getAge()));
		this.setGender(new IntegerEditInfo(sourceInfo.getGender()));
		
		this.setBirthday(new EditItemInfo<String>(null, false));
		
		return this;
	}

	public IntegerEditInfo getAge() {
		return age;
	}

	public EditItemInfo<String> getBirthday() {
		return birthday;
	}

	public EditItemInfo<String> getCity() {
		return city;
	}

	public EditItemInfo<String> getDescription() {
		return description;
	}

	public IntegerEditInfo getGender() {
		return gender;
	}

	public EditItemInfo<String> getName() {
		return name;
	}

	public void setAge(IntegerEditInfo age) {
		this.age = age;
	}

	public void setBirthday(EditItemInfo<String> birthday) {
		this.birthday = birthday;
	}

	public void setCity(EditItemInfo<String> city) {
		this.city = city;
	}

	public void setDescription(EditItemInfo<String> description) {
		this.description = description;
	}

	public void setGender(IntegerEditInfo gender) {
		this.gender = gender;
	}

	public void setName(EditItemInfo<String> name) {
		this.name = name;
	}
	
}
