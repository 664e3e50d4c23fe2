// Stand-in for the Alibaba mobileim SDK chatting-page customisation base (not served by any registry).
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.conversation.YWConversation;

public abstract class IMChattingPageUI {
    public IMChattingPageUI(Object pointcut) {
    }

    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }
}
