/*
 * Static entry points for opening screens. The page methods pass a FragmentInfo and optional
 * Bundle to SimpleBackActivity.showActivity, and the user-home methods pass a user id and optional
 * profile to UserHomeActivity.showActivity. The shorter overloads fill in null and delegate to the
 * full ones.
 */
package com.dalbemex.tqapp.common;

import android.content.Context;
import android.os.Bundle;

import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.ui.page.SimpleBackActivity;
import com.dalbemex.tqapp.ui.user.UserHomeActivity;

public class PageLauncher {

    public static void showPage(Context context, FragmentInfo pageInfo) {
        // Passes null extras, so the page opens with no arguments.
        showPage(context, pageInfo, null);
    }

    public static void showPage(Context context, FragmentInfo pageInfo, Bundle data) {
        SimpleBackActivity.showActivity(context, pageInfo, data);
    }

    public static void showUserHome(Context context, long userId) {
        // The cast is needed because a bare null would match both the SimpleUserInfo and UserInfo
        // overloads; it selects the UserInfo version directly.
        showUserHome(context, userId, (UserInfo) null);
    }

    public static void showUserHome(Context context, long userId, SimpleUserInfo simpleUserInfo) {
        // Converts the lighter profile with UserInfoHelper.toUserInfo so that only the full
        // UserInfo form reaches the activity.
        showUserHome(context, userId, UserInfoHelper.toUserInfo(simpleUserInfo));
    }

    public static void showUserHome(Context context, long userId, UserInfo userInfo) {
        UserHomeActivity.showActivity(context, userId, userInfo);
    }
}
