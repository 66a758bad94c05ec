/*
 * Turns day, week and month offsets into pairs of epoch-millisecond bounds in the device's default
 * time zone, for report filtering. A start is the first millisecond of its first day and an end is
 * 23:59:59.999 of its last day. Week and month bounds come from moving a Calendar to the right day
 * and passing its Date through the Date-based day helpers. The offset-based getTimes picks the
 * pair for a DatePattern and cuts the end back to the current time.
 */
package com.cmcc.amazingclass.report.utlis;

import android.annotation.SuppressLint;

import com.cmcc.amazingclass.report.enums.DatePattern;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeFactory {

    /**
     *@parameter 偏移量 0为今天，1为昨天，-1为明天
     * */
    public static long getDayStartTime(int toDay){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The offset counts backwards: toDay 1 moves today's midnight back one day to yesterday
        // 00:00:00.000, and -1 gives tomorrow.
        calendar.add(Calendar.DATE,-toDay);
        return calendar.getTimeInMillis();
    }

    /**
     *@parameter 偏移量 0为今天，1为昨天，-1为明天
     * */
    public static long getDayEndTime(int toDay){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        calendar.add(Calendar.DATE,-toDay);
        return calendar.getTimeInMillis();
    }

    /**
     *@parameter 偏移量 0为本周，1为上周，-1为下周
     * */
    public static long getWeekStartTime(int toWeek){
        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 当天是星期几
        int day_week = calendar.get(Calendar.DAY_OF_WEEK);
        // 如果当天是周日则值为1，其他情况值为天数+1
        if (day_week == 1) {
            day_week += 7;
        }

        // 回退到所求周的周一
        calendar.add(Calendar.DATE, 2 - day_week - toWeek*7);
        // The add above lands on Monday because of 2 - day_week: Wednesday (4) moves -2 days and
        // Sunday (8) moves -6. Each week of offset subtracts 7 more days, and the result is then
        // cut to that Monday's midnight.
        return TimeFactory.getDayStartTime(calendar.getTime()) ;
    }

    /**
     *@parameter 偏移量 0为本周，1为上周，-1为下周
     * */
    public static long getWeekEndTime(int toWeek){
        Calendar calendar = Calendar.getInstance() ;
        calendar.setTimeInMillis(getWeekStartTime(toWeek)) ;
        // Sunday
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        // Six days after the Monday start is that week's Sunday, whose last millisecond is
        // returned.
        return TimeFactory.getDayEndTime(calendar.getTime()) ;
    }


    /**
     *@parameter 偏移量 0为本月，1为上月，-1为下月
     * */
    public static long getMonthStartTime(int toMonth){
        Calendar lastDate = Calendar.getInstance() ;
        // Calendar months are zero-based, so getNowMonth()-1 is the current month. A lenient
        // Calendar rolls out-of-range values, so in January toMonth 1 gives month -1, which is
        // December of the previous year.
        lastDate.set(getNowYear(), getNowMonth() -1 -toMonth, 1);
        return TimeFactory.getDayStartTime(lastDate.getTime()) ;
    }


    /**
     *@parameter 偏移量 0为本月，1为上月，-1为下月
     * */
    @SuppressLint("WrongConstant")
    public static long getMonthEndTime(int toMonth){
        Calendar lastDate = Calendar.getInstance() ;
        lastDate.set(getNowYear(), getNowMonth() -1 -toMonth, 1);
        // Day 1 is set first so the calendar sits inside the target month before its length is
        // read, for example 28 for February in a non-leap year.
        int day = lastDate.getActualMaximum(Calendar.DAY_OF_MONTH) ;
        lastDate.set(getNowYear(), getNowMonth() -1 -toMonth, day);
        return TimeFactory.getDayEndTime(lastDate.getTime()) ;
    }


    public static long getDayStartTime(Date date) {

        // 获得当前时间
        Calendar calendar = Calendar.getInstance();
        // A null date falls back to the current time.
        if(date != null) {
            calendar.setTime(date);
        }
        // 获取年月日
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // 设定时分秒
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static long getDayEndTime(Date date) {

        // 获得当前时间
        Calendar calendar = Calendar.getInstance();
        if(date != null) {
            calendar.setTime(date);
        }
        // 获取年月日
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // 设定时分秒
        calendar.set(year, month, day, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     *
     * 取得本月的月份
     * @return 本月的月份
     */
    @SuppressLint("WrongConstant")
    public static int getNowMonth() {
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar
                .getInstance();
        gc.setTime(date);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        return (gc.get(Calendar.MONTH) + 1);
    }

    @SuppressLint("WrongConstant")
    public static Integer getNowYear() {
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar
                .getInstance();
        gc.setTime(date);
        return gc.get(GregorianCalendar.YEAR);
    }

    public static long[] getTimes(DatePattern pattern, int offset){
        long[] times = new long[2];
        switch (pattern){
            case DAY:
                times[0] = getDayStartTime(offset);
                times[1] = getDayEndTime(offset);

                break;
            case WEEK:
                times[0] = getWeekStartTime(offset);
                times[1] = getWeekEndTime(offset);

                break;
            case MONTH:
                times[0] = getMonthStartTime(offset);
                times[1] = getMonthEndTime(offset);

                break;
        }
        // Clamping the end to now makes the current day, week or month end at the present moment,
        // while past periods keep their full end. Patterns other than DAY, WEEK and MONTH leave
        // both entries 0.
        long time = System.currentTimeMillis();
        if (times[1] > time) {
            times[1] = time;
        }
        return times;
    }

    public static long[] getTimes(DatePattern pattern, long[] customTimes){
        if(pattern == DatePattern.ALL){
            return getAllTime();
        }
        if(pattern == DatePattern.CUSTOM){
            // The caller's array is returned as it is, without the clamp that the offset version
            // applies.
            return customTimes;
        }
        return getTimes(pattern, 0);
    }

    public static long[] getAllTime(){
        // Starting at epoch 0 puts every recorded time up to now inside the range.
        return  new long[]{0, System.currentTimeMillis()};
    }
}
