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
     * One client is shared by all static methods below.
     */
    private static UserClient client = new UserClient();

    /**
     * Returns true once the request is queued; the result arrives later through the handler.
     */
    public static boolean getUserInfo(String cid, UserInfoGetResponseHandler response) {

        // ensureMsgid sets a message id before the request is sent.
        UserInfoGetRequest jo = RequestHelper.ensureMsgid(new UserInfoGetRequest());
        jo.setUser_cid(cid);

        return client.getUserInfo(jo, response);
    }

    /*/设置个人信息单项(更新)*/
    public static boolean updateBirthday(String data, UserInfoUpdateCallback response) {

        // When data fails TimeHelper.isValidDate, nothing is sent and false is returned.
        if (!TimeHelper.isValidDate(data)) {
            LogHelper.infoFormat("UserService", "data '%s' e", data);
            return false;
        } else {
            UserInfoUpdateItemRequest jo = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            // The update methods differ only in item_type: 1, 2, 3 (this one), 4 and 5 (sex).
            jo.setItem_type(3);
            jo.setItem_value(data);

            return client.setUserInfoItem(jo, response);
        }
    }

    public static boolean updateItemType1(String data, UserInfoUpdateCallback response) {
        // Item updates other than birthday return false without sending when no user is logged in.
        if (!LoginService.isLogin()) {
            return false;
        } else {
            UserInfoUpdateItemRequest jo = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            jo.setItem_type(1);
            jo.setItem_value(data);
            return client.setUserInfoItem(jo, response);
        }
    }

    public static boolean updateItemType2(String data, UserInfoUpdateCallback response) {

        if (!LoginService.isLogin()) {
            return false;
        } else {

            UserInfoUpdateItemRequest jo = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            jo.setItem_type(2);
            jo.setItem_value(data);

            return client.setUserInfoItem(jo, response);
        }
    }

    /*更新性别*/
    public static boolean updateSex(int sex, UserInfoUpdateCallback response) {

        if (!LoginService.isLogin()) {
            return false;
        } else {
            UserInfoUpdateItemRequest jo = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            jo.setItem_type(5);
            // The int is sent as its decimal string, e.g. 1 becomes "1".
            jo.setItem_value("" + sex);

            return client.setUserInfoItem(jo, response);
        }
    }

    public static boolean updateItemType4(String data, UserInfoUpdateCallback response) {

        if (!LoginService.isLogin()) {
            return false;
        } else {
            UserInfoUpdateItemRequest jo = RequestHelper.ensureMsgid(new UserInfoUpdateItemRequest());
            jo.setItem_type(4);
            jo.setItem_value(data);

            return client.setUserInfoItem(jo, response);
        }
    }

    /*获取自己信息*/
    public static boolean getMyInfo(long uid, UserGetMyInfoResponseHandler response) {

        // Unlike most requests here, no message id is set through ensureMsgid.
        UserGetMyInfoRequest jo = new UserGetMyInfoRequest();
        jo.setUid(uid);

        return client.getMyInfo(jo, response);
    }

    /*获取用户个人主页信息*/
    public static boolean getHomeInfo(long userId, UserGetHomeInfoResponseHandler response) {

        // user_id is the profile being viewed; uid is the logged-in user making the request.
        UserGetHomeInfoRequest jo = new UserGetHomeInfoRequest();
        jo.setUser_id(userId);
        jo.setUid(LoginService.getUserId());
        return client.getHomeInfo(jo, response);
    }
    
    public static boolean bindPhoneSendVerify(String phoneno, SmsVerifyCodeCallback callback) {
        // This path goes straight to SmsVerifyService, not through the "/user/" prefix in
        // UserClient.
        return SmsVerifyService.sendVerifyCode("/user/bind_phone_send_verify", phoneno, callback);
    }

    /**
     * 绑定手机号码或更换手机号码
     */
    public static boolean bindPhone(String phoneno, String verifyCode, AccountBindPhoneResponseHandler response) {

        AccountBindPhoneRequest jo = RequestHelper.ensureMsgid(new AccountBindPhoneRequest());
        jo.setPhoneno(phoneno);
        // The device id from AppConfig goes with every bind or change request.
        jo.setDevice_id(AppConfig.getInstance().getDeviceId());
        jo.setVerify_code(verifyCode);

        return client.bindPhone(jo, response);
    }

    /**
     * 用户修改密码
     */
    public static boolean changePassword(String old_pwd, String new_pwd, String verifyCode, ChangePasswordResponseHandler response) {
        // Returns false without contacting the server when no user is logged in.
        if (!LoginService.isLogin()) {
            return false;
        }

        ChangePasswordRequest jo = RequestHelper.ensureMsgid(new ChangePasswordRequest());
        try {
            // The old password is sent as a SHA-256 Base64 digest, while the new one goes through
            // ApiClient.encrypt.
            String oldPwd = AesKeyUtil.encodeSha256Base64(old_pwd);
            String newPwd = ApiClient.getInstance().encrypt(new_pwd);

            jo.setPasword(oldPwd);
            jo.setNew_pwd(newPwd);
            jo.setVerify_code(verifyCode);
        } catch (Exception ex) {
            CrashHandler.reportError("UserService.changePassword", ex);
            return false;
        }

        return client.changePassword(jo, response);
    }

}
