// Stand-in for the Alibaba mobileim SDK store of the last login (not served by any registry):
// nothing is stored, so the app waits for an explicit login.
package com.alibaba.mobileim.utility;

public class IMAutoLoginInfoStoreUtil {
    public static String getLoginUserId() {
        return null;
    }

    public static String getAppkey() {
        return null;
    }
}
