// Stand-in for the Alibaba TCMS push environment type (not served by any registry).
package com.alibaba.tcms.env;

public enum TcmsEnvType {
    ONLINE,
    PRE
}
