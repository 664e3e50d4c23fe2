/*
 * Announces the current user's refreshed profile: publish wraps the given UserMyInfo in an event
 * and posts it through BusService for screens that show the user's own details.
 */
package com.dalbemex.tqapp.bus.users;

import com.dalbemex.common.bean.BaseEmptyInfo;
import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.users.UserMyInfo;

public class EventMyUserInfoUpdate extends BaseEmptyInfo {
    private UserMyInfo userInfo;

    /**
     * The object is kept by reference; subscribers share the same instance the publisher passed
     * in.
     */
    public EventMyUserInfoUpdate(UserMyInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static void publish(String source, UserMyInfo userInfo) {
        EventMyUserInfoUpdate event = new EventMyUserInfoUpdate(userInfo);
        BusService.post(event);
    }

    /**
     * 获取更新后的用户信息
     */
    public UserMyInfo getUserInfo() {
        return userInfo;
    }
}
