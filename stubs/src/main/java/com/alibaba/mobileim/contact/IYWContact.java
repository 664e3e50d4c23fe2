// Stand-in for the Alibaba mobileim SDK contact (not served by any registry).
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();

    String getShowName();
}
