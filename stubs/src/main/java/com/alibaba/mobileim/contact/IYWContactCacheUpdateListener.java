// Stand-in for the Alibaba mobileim SDK contact-cache listener (not served by any registry).
package com.alibaba.mobileim.contact;

public interface IYWContactCacheUpdateListener {
    void onFriendCacheUpdate(String userId, String appKey);
}
