/*
 * Plain holder of the basic user fields, each behind a getter and setter that store the value
 * unchecked.
 */
package com.dalbemex.tqapp.modules.users;

/**
 * Fields shared by every user object: uid, name, avatar_url, cid, age and gender (0 secrecy,
 * 1 man, 2 woman).
 */
public class BaseUserInfo {
	private long uid;
	private String name;
	private String avatar_url;
	private String cid;
	/**
	 * Stays 0 until set, the same as the numeric uid.
	 */
	private int age;
	/**
	 * Kept as a byte, and the setter accepts any byte, so values outside 0, 1 and 2 are stored as
	 * given.
	 */
	private byte gender;

	public long getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getCid() {
		return cid;
	}

	public int getAge() {
		return age;
	}

	public byte getGender() {
		return gender;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setGender(byte gender) {
		this.gender = gender;
	}
}
