/*
 * Builds an SMS verification-code request and sends it asynchronously to a path the caller
 * chooses. sendVerifyCode gives the request a message id through RequestHelper. It then fills in
 * the phone number, the device id from AppConfig and the session id from LoginService.getAppid,
 * and passes the request with the callback to ApiClient.
 */
package com.dalbemex.tqapp.modules.common;

import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.auths.LoginService;

public class SmsVerifyService {

    private static String TAG = "SmsVerifyService";

    /**
     *  发送验证码
     */
    public static boolean sendVerifyCode(String path, String phoneno, SmsVerifyCodeCallback handler) {
        // true means only that the call started.
        boolean result = false;

        SmsVerifyCodeRequest request = RequestHelper.ensureMsgid(new SmsVerifyCodeRequest());
        //注册手机号
        request.setPhoneno(phoneno);
        request.setDevice_id(AppConfig.getInstance().getDeviceId());
        request.setSession_id(LoginService.getAppid());

        // A thrown exception is reported under TAG plus ".sendVerify", and the method then returns
        // false.
        try{
            ApiClient.getInstance().executeAsync(path, request, handler);
            result = true;
        }catch (Exception ex){
            CrashHandler.reportError(TAG + ".sendVerify", ex);
        }

        return result;
    }
}
