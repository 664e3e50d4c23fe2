/*
 * Reports a password-recovery server result as STATE_OK or STATE_BACK: publish creates the event
 * from the given code and posts it through BusService, where subscribers read it with getState.
 */
package com.dalbemex.tqapp.bus.accounts;

import com.dalbemex.tqapp.core.BusService;

public class EventPasswordFindState {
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

    /**
     * The field's STATE_OK default never survives, since this constructor sets the state from its
     * argument.
     */
    public EventPasswordFindState(int state) {
        this.state = state;
    }

    public static void publish(String source, int state) {
        EventPasswordFindState event = new EventPasswordFindState(state);
        BusService.post(event);
    }

    /**
     * 获取事件状态
     */
    public int getState() {
        return state;
    }
}
