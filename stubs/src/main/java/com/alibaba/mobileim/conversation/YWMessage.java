// Stand-in for the Alibaba mobileim SDK message (not served by any registry).
package com.alibaba.mobileim.conversation;

public interface YWMessage {
    String getContent();
}
