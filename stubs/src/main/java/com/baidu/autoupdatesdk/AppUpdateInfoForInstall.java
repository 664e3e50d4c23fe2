// Stand-in for the Baidu autoupdate SDK downloaded-update info (not served by any registry); never created here.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
    public String getInstallPath() {
        return null;
    }
}
