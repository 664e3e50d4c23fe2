/*
 * Random long between start and end, both inclusive: 5 to 7 yields 5, 6 or 7.
 */
package com.dalbemex.common.util;

public final class RandomUtils {
    /**
     * 返回范围内随机数
     */
    public static long randomLong(long start, long end) {
        return (long)(Math.random() * (end - start + 1)) + start;
    }
}
