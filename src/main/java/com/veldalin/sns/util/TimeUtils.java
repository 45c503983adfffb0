/*
 * Formats epoch milliseconds as text with SimpleDateFormat in the China locale and the default
 * time zone; getChatTime chooses the pattern by how recent the time is.
 */
package com.veldalin.sns.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getTime(long millis, String pattern) {
        // SimpleDateFormat is not thread-safe, so a fresh one is built for each call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String timestampToStr(long millis, String pattern) {
        return getTime(millis, pattern);
    }

    /**
     * "HH:mm" today, "昨天 HH:mm" yesterday, else "yyyy-MM-dd HH:mm".
     */
    public static String getChatTime(long millis) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        // Any time from local midnight onwards, future times included, shows only hours and
        // minutes.
        if (millis >= today) {
            return getTime(millis, "HH:mm");
        }
        // 24 hours before today's midnight marks the start of yesterday.
        if (millis >= today - 24 * 3600 * 1000L) {
            return "昨天 " + getTime(millis, "HH:mm");
        }
        return getTime(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 75 -> "00:01:15".
     */
    public static String secondsToHMS(long seconds) {
        // Hours do not wrap: 90000 seconds gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
