// Stand-in for the Alibaba mobileim SDK contact-operation listener (not served by any registry).
// The app only registers it, so it declares nothing.
package com.alibaba.mobileim.contact;

public interface IYWContactOperateNotifyListener {
}
