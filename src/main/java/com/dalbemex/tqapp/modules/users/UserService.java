/*
 * Static entry point for user profile, phone-binding and password operations. Each method builds a
 * request object, fills it from its arguments and from app state such as the login session and
 * device id, and passes it to one shared UserClient. Methods return false without sending when a
 * precondition fails, such as no login or an invalid date. Otherwise they return whatever the
 * client reports about handing the request off.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.TimeHelper;
import com.dalbemex.tqapi.aes.AesKeyUtil;
import com.dalbemex.tqapp.AppConfig;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.common.SmsVerifyCodeCallback;
import com.dalbemex.tqapp.modules.common.SmsVerifyService;

public class UserService {

    //昵称和个人简介的最大长度
    public static int NAME_MAX_LENGTH = 8;
    public static int DESCRIPTION_MAX_LENGTH = 60;

    /**
     * One client instance is shared by all the static methods; UserClient keeps no per-request
     * state, only its fixed base path.
     */
    private static UserClient client = new UserClient();

    public static boolean getUserInfo(String cid, UserInfoGetResponseHandler handler) {

        UserInfoGetRequest request = RequestHelper.ensureMsgid(new UserInfoGetRequest());
        // The cid names the user whose info is fetched; it is the only field set beyond the
        // message id.
        request.setUser_cid(cid);

        return client.getUserInfo(request, handler);
    }

    /*/设置个人信息单项(更新)*/
    public static boolean updateBirthday(String data, UserInfoUpdateCallback handler) {

        // When data fails TimeHelper.isValidDate, nothing is sent and false is returned.
        if (!TimeHelper.isValidDate(data)) {
            LogHelper.infoFormat("UserService", "data '%s' e", data);
            return false;
        } else {
            UserInfoUpdateItemRequest request = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            // The update methods differ only in item_type: name, description, birthday (this one), city and gender.
            request.setItem_type(UserInfoUpdateItemRequest.ITEM_BIRTHDAY);
            request.setItem_value(data);

            return client.setUserInfoItem(request, handler);
        }
    }

    public static boolean updateName(String data, UserInfoUpdateCallback handler) {
        // Item updates other than birthday return false without sending when no user is logged in.
        if (!LoginService.isLogin()) {
            return false;
        } else {
            UserInfoUpdateItemRequest request = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            request.setItem_type(UserInfoUpdateItemRequest.ITEM_NAME);
            request.setItem_value(data);
            return client.setUserInfoItem(request, handler);
        }
    }

    public static boolean updateDescription(String data, UserInfoUpdateCallback handler) {

        if (!LoginService.isLogin()) {
            return false;
        } else {

            UserInfoUpdateItemRequest request = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            request.setItem_type(UserInfoUpdateItemRequest.ITEM_DESCRIPTION);
            request.setItem_value(data);

            return client.setUserInfoItem(request, handler);
        }
    }

    /*更新性别*/
    public static boolean updateSex(int sex, UserInfoUpdateCallback handler) {

        if (!LoginService.isLogin()) {
            return false;
        } else {
            UserInfoUpdateItemRequest request = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            request.setItem_type(UserInfoUpdateItemRequest.ITEM_GENDER);
            // The integer is sent as its decimal string, e.g. 1 becomes "1", because item_value is
            // text for every item type.
            request.setItem_value("" + sex);

            return client.setUserInfoItem(request, handler);
        }
    }

    public static boolean updateCity(String data, UserInfoUpdateCallback handler) {

        if (!LoginService.isLogin()) {
            return false;
        } else {
            UserInfoUpdateItemRequest request = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            request.setItem_type(UserInfoUpdateItemRequest.ITEM_CITY);
            request.setItem_value(data);

            return client.setUserInfoItem(request, handler);
        }
    }

    /*获取自己信息*/
    public static boolean getMyInfo(long uid, UserGetMyInfoResponseHandler handler) {

        UserGetMyInfoRequest request = new UserGetMyInfoRequest();
        // Only the uid argument is set; unlike most requests here, this one is built without
        // RequestHelper.ensureMsgid.
        request.setUid(uid);

        return client.getMyInfo(request, handler);
    }

    /*获取用户个人主页信息*/
    public static boolean getHomeInfo(long userId, UserGetHomeInfoResponseHandler handler) {

        UserGetHomeInfoRequest request = new UserGetHomeInfoRequest();
        // user_id is the profile being viewed, while uid is the logged-in user's id taken from
        // LoginService; no login check is made first.
        request.setUser_id(userId);
        request.setUid(LoginService.getUserId());
        return client.getHomeInfo(request, handler);
    }
    
    public static boolean bindPhoneSendVerify(String phoneno, SmsVerifyCodeCallback callback) {
        // The path is written out in full here rather than built by UserClient; the code the user
        // receives is later passed to bindPhone as verifyCode.
        return SmsVerifyService.sendVerifyCode("/user/bind_phone_send_verify", phoneno, callback);
    }

    /**
     * 绑定手机号码或更换手机号码
     */
    public static boolean bindPhone(String phoneno, String verifyCode, AccountBindPhoneResponseHandler handler) {

        AccountBindPhoneRequest request = RequestHelper.ensureMsgid(new AccountBindPhoneRequest());
        request.setPhoneno(phoneno);
        // The device id from AppConfig travels with the phone number and verification code in the
        // same request.
        request.setDevice_id(AppConfig.getInstance().getDeviceId());
        request.setVerify_code(verifyCode);

        return client.bindPhone(request, handler);
    }

    /**
     * 用户修改密码
     */
    public static boolean changePassword(String old_pwd, String new_pwd, String verifyCode, ChangePasswordResponseHandler handler) {
        if (!LoginService.isLogin()) {
            return false;
        }

        ChangePasswordRequest request = RequestHelper.ensureMsgid(new ChangePasswordRequest());
        try {
            // The old password is sent as a SHA-256 digest in Base64, while the new one is
            // encrypted by ApiClient, so the two fields use different encodings.
            String oldPwd = AesKeyUtil.encodeSha256Base64(old_pwd);
            String newPwd = ApiClient.getInstance().encrypt(new_pwd);

            request.setPasword(oldPwd);
            request.setNew_pwd(newPwd);
            request.setVerify_code(verifyCode);
        } catch (Exception ex) {
            CrashHandler.reportError("UserService.changePassword", ex);
            return false;
        }

        return client.changePassword(request, handler);
    }

}
