/*
 * Picks a display pattern for a date by comparing its calendar year and day of year with the
 * current time, then formats the date with that pattern.
 */
package app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *    desc   : 时间格式化工具
 */
public final class TimeUtils {

    private TimeUtils() {}

    /**
     * 消息时间：今天 HH:mm，昨天 "昨天 HH:mm"，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm
     */
    public static String formatTime(Context context, Date date) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(date);

        String pattern;
        if (now.get(Calendar.YEAR) != target.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
