/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.utils): time formatting for chat rows. */
package com.hyphenate.easeui.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EaseDateUtils {

    private static final long INTERVAL_IN_MILLISECONDS = 30 * 1000;

    /** Milliseconds as mm:ss. */
    public static String toTime(int time) {
        int seconds = time / 1000;
        int minute = seconds / 60 % 60;
        int second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /** Two times less than 30 seconds apart share one timestamp in a chat. */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }

    /** HH:mm for today, MM-dd HH:mm for this year, yyyy-MM-dd HH:mm before. */
    public static String getTimestampString(Context context, Date messageDate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(messageDate);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(messageDate);
    }
}
