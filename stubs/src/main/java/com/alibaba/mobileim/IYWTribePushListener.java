// Stand-in for the Alibaba mobileim SDK tribe (group) push listener (not served by any registry).
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

public interface IYWTribePushListener {
    void onPushMessage(YWTribe tribe, YWMessage message);
}
