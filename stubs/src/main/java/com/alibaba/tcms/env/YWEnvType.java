// Stand-in for the Alibaba mobileim SDK environment type (not served by any registry).
package com.alibaba.tcms.env;

public enum YWEnvType {
    ONLINE
}
