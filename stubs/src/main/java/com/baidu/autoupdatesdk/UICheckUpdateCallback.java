// Stand-in for the Baidu autoupdate SDK check callback (not served by any registry).
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
    void onCheckComplete();
}
