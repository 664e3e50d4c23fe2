/*
 * Sleeps the current thread and returns false instead of throwing if the sleep fails, for example
 * on interruption.
 */
package com.dalbemex.common.task;

public class SleepHelper {

    public static boolean sleep(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
