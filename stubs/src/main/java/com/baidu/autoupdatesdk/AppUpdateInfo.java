// Stand-in for the Baidu autoupdate SDK update info (not served by any registry); never created here.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
}
