/*
 * Reports the outcome of connecting to the registration server as STATE_OK or STATE_BACK: publish
 * builds one event per call and posts it through BusService for listeners to read via getState.
 */
package com.dalbemex.tqapp.bus.accounts;

import com.dalbemex.tqapp.core.BusService;

/**
 * 登录后的核心服务返回结果
 */
public class EventAccountRegistState {
    /**
     * 注册服务器一切正常
     */
    public static final int STATE_OK = 0;
    /**
     * 由于网络等原因导致服务器连接失败
     */
    public static final int STATE_BACK = 1;

    /**
     * 连接服务器结果
     * */
    private int state = STATE_OK;

    public EventAccountRegistState(int state) {
        this.state = state;
    }

    /**
     * The state is passed through unchecked, so a value other than 0 or 1 reaches subscribers
     * unchanged.
     */
    public static void publish(String source, int state) {
        EventAccountRegistState event = new EventAccountRegistState(state);
        BusService.post(event);
    }

    /**
     * 获取事件状态
     */
    public int getState() {
        return state;
    }
}
