/*
 * Runs phone-number registration as three server calls: sending an SMS code, checking that code,
 * and creating the account. The check and create calls each follow the same steps. They build a
 * request with a message id from RequestHelper and fill in the phone number, this device's id and
 * the code. They then hand it to ApiClient for an asynchronous call, and the callback gets the
 * parsed reply later.
 */
package com.dalbemex.tqapp.modules.accounts;

import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyService;

public class AccountRegistService {

	/**
	 * Delegates to SmsVerifyService with the registration send path, so the result is whatever
	 * that service returns.
	 */
	public static boolean sendRegistVerifyCode(String phoneno, SmsVerifyCodeCallback callback) {
		return SmsVerifyService.sendVerifyCode("/account/regist_phone_send_verify", phoneno,
				callback);
	}

	public static boolean registPhoneVerifyCode(String phoneno, String verifyCode,
			RegistForPhoneVerifyCallback callback) {
		RegistForPhoneVerifyRequest request = RequestHelper
				.ensureMsgid(new RegistForPhoneVerifyRequest());
		request.setPhoneno(phoneno);
		request.setDevice_id(AppConfig.getInstance().getDeviceId());
		request.setVerify_code(verifyCode);
		// A true result means only that executeAsync returned without throwing; whether the code
		// was accepted arrives later through the callback. A thrown exception is reported to
		// CrashHandler and yields false.
		try {
			ApiClient.getInstance().executeAsync("/account/regist_phone_verify_code",
					request, callback);
			return true;
		} catch (Exception ex) {
			CrashHandler.reportError("AccountRegistService.registPhoneVerifyCode", ex);
		}
		return false;
	}

	public static boolean registPhoneCreate(String phoneno, String verifyCode, String password,
			String nickname, RegistForPhoneCreateCallback callback) {
		RegistForPhoneCreateRequest request = RequestHelper
				.ensureMsgid(new RegistForPhoneCreateRequest());
		request.setPhoneno(phoneno);
		request.setDevice_id(AppConfig.getInstance().getDeviceId());
		request.setVerify_code(verifyCode);
		request.setPassword(password);
		request.setNickname(nickname);
		// Same submit-and-report steps as registPhoneVerifyCode, with the password and nickname
		// added to the request as given.
		try {
			ApiClient.getInstance().executeAsync("/account/regist_phone_create", request, callback);
			return true;
		} catch (Exception ex) {
			CrashHandler.reportError("AccountRegistService.registPhoneCreate", ex);
		}
		return false;
	}
}
