/*
 * Time utilities built on shared static SimpleDateFormat instances. They cover timestamps in
 * seconds, short duration strings, calendar construction, and checking date strings against a dash
 * pattern and a slash pattern.
 */
package com.dalbemex.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.dalbemex.tqapp.CrashHandler;

public final class TimeHelper {

    public static final TimeZone GMT8_ZONE = TimeZone.getTimeZone("GMT+08");

    private static SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public static SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private static SimpleDateFormat shortTimeFormat = new SimpleDateFormat("m:ss");

    public static long currentSeconds() {
        return toSeconds(new Date());
    }

    public static long toSeconds(Date date) {
        return date.getTime()/ 1000;
    }

    /**
     * Under an hour the text is minutes and seconds only. From one hour up, the whole hours are
     * prefixed. For example, 3725000 ms gives 3725000/3600/1000 = 1, so the text is "1:" followed
     * by the m:ss part, which shows only the remainder within the hour.
     */
    public static String formatDuration(long milliseconds) {

        if(milliseconds < 3600*1000) {//less than an hour
            return shortTimeFormat.format(new Date(milliseconds));
        }

        long hours = milliseconds/3600/1000;
        return NumberHelper.longToString(hours) + ":"+ shortTimeFormat.format(new Date(milliseconds));
    }

    public static Calendar createCalendar(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based, as in Calendar. The time of day stays at the current time, because
        // only the date fields are set.
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    /**
     * Accepts either the dash or the slash date form. Each failed parse is reported.
     */
    public static boolean isValidDate(String date) {
        // Tries the dash form first, and tries the slash form only when that fails, so a valid
        // dash date reports nothing.
        boolean valid = true;
        try {
            dashDateFormat.parse(date);
        } catch (Exception dashError) {
            CrashHandler.reportError("TimeHelper.isValidDate", dashError);
            try {
                slashDateFormat.parse(date);
            } catch (Exception slashError) {
                CrashHandler.reportError("TimeHelper.getList", slashError);
                valid = false;
            }
        }

        return valid;
    }
}
