// Stand-in for the Alibaba mobileim SDK conversation (not served by any registry).
package com.alibaba.mobileim.conversation;

public abstract class YWConversation {
}
