/*
 * Formats a Unix time in seconds as a relative label. Within a minute it shows a just-now label,
 * then whole minutes, hours or days. Past 30 days it shows a date whose pattern depends on whether
 * the year and day match today.
 */
package app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils2 {
    public static String formatRelativeTime(Context context, long timeInSeconds) {
        long currentTimestampMillis = System.currentTimeMillis();
        long diff;

        // Seconds are scaled to milliseconds before subtracting. A future time gives a negative
        // diff, which falls into the just-now branch.
        diff = currentTimestampMillis - timeInSeconds * 1000;

        if (diff <= 60 * 1000) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            return String.valueOf(diff / 1000 / 60) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000) {
            return String.valueOf(diff / 1000 / 60 / 60) + "小时前";
        } else if (diff < 30L * 24 * 60 * 60 * 1000) {
            return String.valueOf(diff / 1000 / 60 / 60 / 24) + "天前";
        } else {
            Calendar currCalendar = Calendar.getInstance();
            currCalendar.setTimeInMillis(currentTimestampMillis);
            // This compares day of year, so only a date on the same day of the same year shows
            // only HH:mm.
            int currHourOfYear = currCalendar.get(Calendar.DAY_OF_YEAR);
            int currYear = currCalendar.get(Calendar.YEAR);

            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTimeInMillis(timeInSeconds * 1000);
            int targetCalendarHourOfYear = targetCalendar.get(Calendar.DAY_OF_YEAR);
            int targetYear = targetCalendar.get(Calendar.YEAR);

            Date target = new Date(timeInSeconds * 1000);

            SimpleDateFormat simpleDateFormat;

            // Calendar and SimpleDateFormat both use the device's default time zone and locale.
            if (targetYear != currYear) {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            } else if (targetCalendarHourOfYear != currHourOfYear) {
                simpleDateFormat = new SimpleDateFormat("MM-dd");
            } else {
                simpleDateFormat = new SimpleDateFormat("HH:mm");
            }

            return simpleDateFormat.format(target);
        }
    }
}
