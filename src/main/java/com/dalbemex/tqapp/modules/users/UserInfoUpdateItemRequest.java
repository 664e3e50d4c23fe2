/*
 * Request to change one profile field: item_type picks the field from the ITEM_ constants below,
 * and item_value carries the new value as a string.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexRequest;

public class UserInfoUpdateItemRequest extends DalbemexRequest {
	private int item_type;
	private String item_value;
	
	public int getItem_type() {
		return item_type;
	}
	public String getItem_value() {
		return item_value;
	}
	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}
	public void setItem_value(String item_value) {
		this.item_value = item_value;
	}
	
	/**
	 * Codes run from 1 to 5, then ITEM_LABEL is 11, so they are not one contiguous range.
	 */
	public static final int ITEM_NAME = 1;
	public static final int ITEM_DESCRIPTION = 2;
	public static final int ITEM_BIRTHDAY = 3;
	public static final int ITEM_CITY = 4;
	public static final int ITEM_GENDER = 5;
	public static final int ITEM_LABEL = 11;
}
