/*
 * Offers two static password checks that both return false for null or empty input. One accepts
 * only all-digit strings of a set length, and the other turns away short passwords and a fixed
 * list of common six-digit ones.
 */
package com.dalbemex.tqapp.modules.accounts;

import android.text.TextUtils;

public class AccountValidator {

	/**
	 * 6-16位数字密码
	 */
	public static boolean isDigitPassword(String pwd) {
		if (TextUtils.isEmpty(pwd)) {
			return false;
		}
		// matches must cover the whole string, so "12345a" or a 17-digit string fails while
		// "000000" passes.
		return pwd.matches("^\\d{6,16}$");
	}

	// 6位重号密码
	// 6位递增的密码
	// 6位递减的密码
	public static boolean isStrongPassword(String pwd) {
		if (TextUtils.isEmpty(pwd)) {
			return false;
		}
		// Only an exact match to a listed string fails, so "1111111" (seven ones) passes, and
		// since length counts characters, "abcdef" passes too.
		if (pwd.length() >= 6 && !pwd.equals("111111") && !pwd.equals("222222") && !pwd.equals("333333")
				&& !pwd.equals("444444") && !pwd.equals("555555") && !pwd.equals("666666") && !pwd.equals("777777")
				&& !pwd.equals("888888") && !pwd.equals("999999") && !pwd.equals("000000")
				&& !pwd.equals("123456") && !pwd.equals("654321") && !pwd.equals("112233")
				&& !pwd.equals("234567") && !pwd.equals("345678") && !pwd.equals("456789")
				&& !pwd.equals("567890")) {
			return true;
		}
		return false;
	}
}
