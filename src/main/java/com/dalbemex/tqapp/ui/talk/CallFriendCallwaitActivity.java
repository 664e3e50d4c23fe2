/*
 * Shows the call-wait screen for a call to one friend. showActivity packs the call id under "arg0"
 * and the friend's info as JSON under "arg1". initVariable lets the base class read the id, then
 * parses the friend back. initView fills in the bound phone number, the friend's display name and
 * avatar, and uses the empty-user icon when the helper gives no avatar.
 */
package com.dalbemex.tqapp.ui.talk;

import android.content.Context;
import android.os.Bundle;

import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.JsonUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.modules.configs.UserConfigService;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;

public class CallFriendCallwaitActivity extends TalkCallwaitActivity {
    private SimpleUserInfo userInfo;

    /**
     * The "arg0" and "arg1" keys must match what TalkCallwaitActivity.initVariable and this
     * class's initVariable read back.
     */
    public static void showActivity(Context context, String callId, SimpleUserInfo userInfo) {
        Bundle args = new Bundle();
        args.putString("arg0", callId);
        args.putString("arg1", JsonUtils.toJson(userInfo));
        ActivityHelper.startActivityWithBundle(context, CallFriendCallwaitActivity.class, args);
    }

    @Override
    protected void initVariable(Context context) {
        // The base class reads the call id first, so only the friend's JSON is handled here.
        super.initVariable(context);

        Bundle args = getArguments();

        // A missing or unparsable "arg1" leaves userInfo null, and initView still passes that null
        // to UserInfoHelper.
        try {
            String json = BundleHelper.getString(args, "arg1", "");
            this.userInfo = JsonUtils.fromJson(json, SimpleUserInfo.class);
        } catch (Exception e) {
            this.userInfo = null;

        }
    }

    @Override
    protected void initView() {
        super.initView();


        setPhoneno("正在呼您的手机 " + UserConfigService.getBindPhoneno());
        setTitleText(UserInfoHelper.getDisplayName(this.userInfo));
        if (UserInfoHelper.getAvatarOrDefault(this.userInfo) != null) {
            setTitleImage(UserInfoHelper.getAvatarOrDefault(this.userInfo));
        } else {
            // Used only when getAvatarOrDefault returns null; setTitleImage still hides the image
            // if this url is empty.
            setTitleImage(ImageService.getImageUrl(R.mipmap.user_icon_empty));
        }
    }
}
