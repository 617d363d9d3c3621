/*
 * A plain JUnit test, with no Robolectric, of TimeUtils2.formatRelativeTime, fed an epoch-seconds
 * timestamp some distance before now.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The relative post times shown under comments and posts. */
public class TimeUtils2Test {

    private static String ago(long seconds) {
        return TimeUtils2.formatRelativeTime(null, System.currentTimeMillis() / 1000 - seconds);
    }

    @Test
    public void bucketsByMinuteHourAndDay() {
        assertEquals("刚刚", ago(30));
        // Each case adds ten seconds, for example 310 s for five minutes, to keep the value away
        // from a bucket edge.
        assertEquals("5分钟前", ago(5 * 60 + 10));
        assertEquals("3小时前", ago(3 * 3600 + 10));
        assertEquals("2天前", ago(2 * 86400 + 10));
    }

    @Test
    public void olderThanThirtyDaysShowsTheDate() {
        String shown = ago(400L * 86400);
        // Ten characters with a dash at index 4 is the shape of a year-month-day date; the check
        // does not pin the day itself.
        assertEquals(10, shown.length());
        assertEquals('-', shown.charAt(4));
    }
}
