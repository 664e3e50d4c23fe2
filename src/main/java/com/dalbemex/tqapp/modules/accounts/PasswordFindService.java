/*
 * Static front over the PasswordFindClient singleton. Each of the four methods passes its
 * arguments through unchanged and returns the client's result, where true means the request was
 * submitted. Callers can use it without holding a client reference.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.JsonResponseHandler;

public class PasswordFindService {

	public static boolean sendVerify(String userName, PasswordFindStartCallback callback) {
		return PasswordFindClient.getInstance().sendVerify(userName, callback);
	}

	public static boolean verifyCode(String userName, String verifyCode, JsonResponseHandler handler) {
		return PasswordFindClient.getInstance().verifyCode(userName, verifyCode, handler);
	}

	public static boolean resetPassword(String account, String newPwd, String verifyToken
			, PasswordFindResetPwdCallback callback) {
		return PasswordFindClient.getInstance().resetPassword(account, newPwd, verifyToken,
				callback);
	}

	public static boolean verifyAnswer(String account, String passwordAnswer, String verifyToken,
			PasswordFindVerifyAnswerCallback callback) {
		return PasswordFindClient.getInstance().verifyAnswer(account, passwordAnswer, verifyToken,
				callback);
	}
}
