/*
 * Carries a login or logout state code through the app bus: publish wraps the code in a new event
 * and hands it to BusService.post, and subscribers read it back with getState.
 */
package com.dalbemex.tqapp.bus.accounts;

import com.dalbemex.common.bean.BaseEmptyInfo;
import com.dalbemex.tqapp.core.BusService;

public class EventAccountIdentityChange extends BaseEmptyInfo {
    /**
     * 表示已经登录
     */
    public static final int STATE_LOGIN = 1;
    /**
     * 表示登出
     */
    public static final int STATE_LOGOUT = 2;

    /**
     * Starts at 0, which is neither STATE_LOGIN nor STATE_LOGOUT, but the only constructor always
     * overwrites it with whatever int the caller passes, unchecked.
     */
    private int state = 0;

    public EventAccountIdentityChange(int state) {
        this.state = state;
    }

    public static void publish(String source, int state) {
        EventAccountIdentityChange event = new EventAccountIdentityChange(state);
        BusService.post(event);
    }

    /**
     * 获取事件状态
     */
    public int getState() {
        return state;
    }
}
