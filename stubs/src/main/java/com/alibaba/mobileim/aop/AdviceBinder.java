// Stand-in for the Alibaba mobileim SDK UI-customisation binder (not served by any registry).
package com.alibaba.mobileim.aop;

public class AdviceBinder {
    public static void bindAdvice(PointCutEnum pointCut, Class<?> advice) {
    }
}
