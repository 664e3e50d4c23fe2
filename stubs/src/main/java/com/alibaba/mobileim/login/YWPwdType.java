// Stand-in for the Alibaba mobileim SDK password type (not served by any registry).
package com.alibaba.mobileim.login;

public enum YWPwdType {
    pwd
}
