/*
 * Sends user-account requests to the server: each public method pairs a prepared request object
 * and its response handler with an endpoint path under /user/ and passes them to the shared
 * ApiClient's executeAsync. The boolean result only tells whether the hand-off threw; the server's
 * answer reaches the handler later. Any exception from the hand-off is reported through
 * CrashHandler with a tag and turned into false, so callers never see it thrown.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.api.ApiClient;

public class UserClient {

    private String basePath = "/user/";

    /**
     * Joins basePath and the endpoint name with no separator added, so "user_info_get" becomes
     * "/user/user_info_get".
     */
    public String buildPath(String api) {
        return basePath + api;
    }

    /**
     * 获取用户信息
     */
    public boolean getUserInfo(UserInfoGetRequest request, UserInfoGetResponseHandler handler) {
        try {
            ApiClient.getInstance().executeAsync(buildPath("user_info_get"), request, handler);
            return true;
        } catch (Exception ex) {
            CrashHandler.reportError("CommentClient.getUserInfo", ex);
            return false;
        }
    }

    public boolean setUserInfoItem(UserInfoUpdateItemRequest request, UserInfoUpdateCallback handler) {
        try
        {
            // This one endpoint carries every single-field profile update; which field changes
            // comes from the request's item type, which UserService fills in before calling.
            ApiClient.getInstance().executeAsync(buildPath("user_info_update_item"), request, handler);
            return true;
        }
        catch (Exception ex) {
            CrashHandler.reportError("CommentClient.setUserInfoItem", ex);
            return false;
        }
    }

    public boolean getMyInfo(UserGetMyInfoRequest request, UserGetMyInfoResponseHandler handler) {
        try {
            ApiClient.getInstance().executeAsync(buildPath("user_my_info"), request, handler);
            return true;
        } catch (Exception ex) {
            CrashHandler.reportError("CommentClient.getMyUserInfo", ex);
            return false;
        }
    }

    public boolean getHomeInfo(UserGetHomeInfoRequest request, UserGetHomeInfoResponseHandler handler) {
        try {
            ApiClient.getInstance().executeAsync(buildPath("user_home_info"), request, handler);
            return true;
        } catch (Exception ex) {
            CrashHandler.reportError("getUserHomeInfo", ex);
            return false;
        }
    }

    public boolean bindPhone(AccountBindPhoneRequest request, AccountBindPhoneResponseHandler handler) {
        try {
            ApiClient.getInstance().executeAsync(buildPath("bind_phone_change"), request, handler);
            return true;
        } catch (Exception ex) {
            CrashHandler.reportError("CommentClient.bindPhoneno", ex);
            return false;
        }
    }

    public boolean changePassword(ChangePasswordRequest request, ChangePasswordResponseHandler handler) {
        try {
            ApiClient.getInstance().executeAsync(buildPath("change_pwd"), request, handler);
            return true;
        }
        catch (Exception ex) {
            CrashHandler.reportError("CommentClient.changePassword", ex);
            return false;
        }
    }

}
