/*
 * Sends the four password-recovery calls: start for a user name, check the received code, answer a
 * security question, and reset the password. Each method builds a request with a message id from
 * RequestHelper and submits it through ApiClient asynchronously, so the reply reaches the caller
 * only through the handler. The start and code-check requests carry this device's id and
 * LoginService's app id as the session id. The answer and reset requests carry a verify token
 * instead. Each method returns true if submission does not throw, and false after reporting the
 * exception.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapi.JsonResponseHandler;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.auths.LoginService;

public class PasswordFindClient {

	/**
	 * The class has no instance fields, so this shared instance and any built with the public
	 * constructor behave the same.
	 */
	private static PasswordFindClient instance;

	public PasswordFindClient() {

	}

	public static PasswordFindClient getInstance() {
		if (instance == null) {
			synchronized (PasswordFindClient.class) {
				if (instance == null) {
					instance = new PasswordFindClient();
				}
			}
		}
		return instance;
	}

	public boolean sendVerify(String userName, PasswordFindStartCallback callback) {
		PasswordFindStartRequest request = RequestHelper
				.ensureMsgid(new PasswordFindStartRequest());
		request.setUser_name(userName);
		request.setDevice_id(AppConfig.getInstance().getDeviceId());
		request.setSession_id(LoginService.getAppid());
		try {
			ApiClient.getInstance()
					.executeAsync("/account/password_find_start",
							request, callback);
			return true;
		} catch (Exception ex) {
			CrashHandler.reportError("PasswordFindClient.sendVerify", ex);
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Accepts any JsonResponseHandler. PasswordFindVerifyCodeCallback parses the reply into
	 * PasswordFindVerifyCodeResponse, whose next_step and verify_token feed the later answer or
	 * reset call.
	 */
	public boolean verifyCode(String userName, String verifyCode, JsonResponseHandler handler) {
		PasswordFindVerifyCodeRequest request = RequestHelper
				.ensureMsgid(new PasswordFindVerifyCodeRequest());
		request.setUser_name(userName);
		request.setDevice_id(AppConfig.getInstance().getDeviceId());
		request.setSession_id(LoginService.getAppid());
		request.setVerify_code(verifyCode);
		try {
			ApiClient.getInstance().executeAsync("/account/password_find_verify_code",
					request,
					handler);
			return true;
		} catch (Exception ex) {
			CrashHandler.reportError("PasswordFindClient", ex);
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Takes a verify token of the kind both the code-check and answer-check replies return, and
	 * sends no device or session id.
	 */
	public boolean resetPassword(String account, String newPwd, String verifyToken
			, PasswordFindResetPwdCallback callback) {
		PasswordFindResetPwdRequest request = RequestHelper
				.ensureMsgid(new PasswordFindResetPwdRequest());
		request.setAccount(account);
		request.setNew_pwd(newPwd);
		request.setVerify_token(verifyToken);
		try {
			ApiClient.getInstance().executeAsync("/account/password_find_reset_pwd", request,
					callback);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			CrashHandler.reportError("PasswordFindClient", ex);
		}
		return false;
	}

	public boolean verifyAnswer(String account, String passwordAnswer, String verifyToken,
			PasswordFindVerifyAnswerCallback callback) {
		PasswordFindVerifyAnswerRequest request = RequestHelper
				.ensureMsgid(new PasswordFindVerifyAnswerRequest());
		request.setAccount(account);
		request.setPassword_answer(passwordAnswer);
		request.setVerify_token(verifyToken);
		try {
			ApiClient.getInstance().executeAsync("/account/password_find_verify_answer",
					request,
					callback);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			CrashHandler.reportError("PasswordFindClient", ex);
		}
		return false;
	}
}
