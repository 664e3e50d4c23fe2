/*
 * Turns a Unix time in seconds into a short relative label. The label is fixed text within a
 * minute, minutes up to an hour, and hours or yesterday's clock time within a day. Older times
 * show the month and day for the current year, or a full date otherwise.
 */
package com.dalbemex.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class RelativeTimeHelper {

    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("M月d日");
    private static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy年M月d日");

    private static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年M月");

    /**
     * return relative time description
     * @param second
     * @return description
     */
    public static String describeTime(long second) {

        // Age in seconds. A future time gives a negative value and so takes the first branch.
        long duration = System.currentTimeMillis() / 1000 - second;

        if(duration <= 60) {
            return "刚刚";
        }

        if (duration < 3600) {
            // Whole minutes, truncated; for example, 150 seconds give 2.
            int minutes = (int)(duration/60);
            return minutes + "分钟前";
        }

        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentDay = now.get(Calendar.DAY_OF_MONTH);


        Calendar timeToShow = Calendar.getInstance();
        timeToShow.setTimeInMillis(second * 1000);
        int timeYear = timeToShow.get(Calendar.YEAR);
        int timeDay = timeToShow.get(Calendar.DAY_OF_MONTH);

        if(duration < 24 * 3600) {//within a day
            // Comparing the day of the month tells whether the time fell on today's date. A time
            // at 23:00 seen at 01:00 the next day is 2 hours old, but it is shown as yesterday at
            // 23:00.
            if(currentDay == timeDay) {
                int hours = (int)(duration / 3600);
                return hours + "小时前";
            } else {
                return "昨天 " + timeFormat.format(timeToShow.getTime());
            }
        }

        if(currentYear == timeYear) {
            return monthDayFormat.format(timeToShow.getTime());
        }

        return fullDateFormat.format(timeToShow.getTime());
    }
}
