package com.cmcc.amazingclass.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and the relative times shown beside messages ("刚刚", "5分钟前", "昨天 10:20").
 * Times are epoch milliseconds in the device's time zone.
 */
public class DateUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String getDateText(Date date, String pattern) {
        return getSimpleDateFormat(pattern).format(date);
    }

    public static String getDateByMillis(long millis, String pattern) {
        return getDateText(new Date(millis), pattern);
    }

    /** Parses text in the pattern; null when it does not parse. */
    public static Date getDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return getSimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Cuts millis down to what the pattern keeps, e.g. "yyyy-MM-dd" gives the start of that day.
     */
    public static long getMillisByMillis(long millis, String pattern) {
        Date date = getDate(getDateByMillis(millis, pattern), pattern);
        return date == null ? millis : date.getTime();
    }

    /**
     * How long before end the start was: "刚刚" under a minute, then minutes, hours and days
     * (under 30), and after that the date of start.
     */
    public static String timeDiffText(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return getDateText(start, "yyyy-MM-dd");
    }

    /**
     * The time of date as seen now: relative within the hour, then "HH:mm" today, "昨天 HH:mm",
     * "MM-dd HH:mm" this year and "yyyy-MM-dd HH:mm" before.
     */
    public static String timeDiffText2(Date date) {
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        if (diff >= 0 && diff < HOUR) {
            return timeDiffText(date, new Date(now));
        }
        return dayText(date, now, "MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    /**
     * WeChat-style time of millis: "刚刚", minutes within the hour, "HH:mm" today, "昨天 HH:mm",
     * "MM月dd日 HH:mm" this year and "yyyy年MM月dd日 HH:mm" before.
     */
    public static String timeDiffTextWX(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff >= 0 && diff < HOUR) {
            return timeDiffText(new Date(millis), new Date(now));
        }
        return dayText(new Date(millis), now, "MM月dd日 HH:mm", "yyyy年MM月dd日 HH:mm");
    }

    private static String dayText(Date date, long now, String thisYearPattern, String otherYearPattern) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(getMillisByMillis(now, "yyyy-MM-dd"));
        long startOfToday = today.getTimeInMillis();
        long time = date.getTime();
        if (time >= startOfToday && time < startOfToday + DAY) {
            return getDateText(date, "HH:mm");
        }
        if (time >= startOfToday - DAY && time < startOfToday) {
            return "昨天 " + getDateText(date, "HH:mm");
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return getDateText(date, thisYearPattern);
        }
        return getDateText(date, otherYearPattern);
    }
}
