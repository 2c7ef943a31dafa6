/*
 * Turns the current time into strings in several fixed patterns, parses one pattern back to a
 * Date, and renders a millisecond span as Chinese unit text. Each getter builds a new
 * SimpleDateFormat per call, using the default locale and time zone, so no format object is shared
 * between threads. If formatting yields null, getCalendarTime is used, and after that an empty
 * string.
 */
package com.zenmeza.ycregextool.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间辅助类
 **/

public class TimeUtils {

    /**
     * Current time as year-month-day and 24-hour time, zero-padded, with one space between date
     * and time; the split pattern literal joins to the same pattern that getPayTime uses.
     */
    public static String getCurrentTime() {
        String str = null;
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd " + "HH:mm:ss");
        str = simpleDateFormat.format(date);
        // Fallback chain: getCalendarTime's unpadded text first, then the empty string; the same
        // chain ends every getter below.
        if (str == null) {
            str = getCalendarTime();
            if (str == null) {
                str = "";
            }
        }
        return str;
    }


    //简化时间
    public static String createAutoID() {
        String str = null;
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);
        // Fourteen digits with no separators, year first, so results compare in time order as
        // plain strings.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        str = simpleDateFormat.format(date);
        if (str == null) {
            str = getCalendarTime();
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    //获取SQL格式的时间
    public static String getPayTime() {
        String str = null;
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        str = simpleDateFormat.format(date);
        if (str == null) {
            str = getCalendarTime();
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    //获取闹钟时间
    public static String getAlarmTime() {
        String str = null;
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);
        // Time of day only, in 24-hour form and zero-padded.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        str = simpleDateFormat.format(date);
        if (str == null) {
            str = getCalendarTime();
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    //获取闹钟显示的时间
    public static String getAlarmTimeDay() {
        String str = null;
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);
        // Date only, separated by hyphens.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        str = simpleDateFormat.format(date);
        if (str == null) {
            str = getCalendarTime();
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    public static String createActionID() {
        // The prefix plus createID's fourteen digits; calls within the same second return equal
        // IDs.
        String ActionID = "Action" + createID();
        return ActionID;
    }

    public static String getPayID() {
        String str = null;
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        str = simpleDateFormat.format(date);
        if (str == null) {
            str = getCalendarTime();
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    public static String createID() {
        String str = null;
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        str = simpleDateFormat.format(date);
        if (str == null) {
            str = getCalendarTime();
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    public static String getDay() {
        String str = null;
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);
        // Same fields as getCurrentTime, with Chinese year, month and day markers in the date
        // part.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        str = simpleDateFormat.format(date);
        if (str == null) {
            str = getCalendarTime();
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    public static String getCalendarTime() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String year = String.valueOf(calendar.get(java.util.Calendar.YEAR));
        // Calendar.MONTH counts from 0, so one is added to give the usual 1 to 12.
        String month = String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        String t_hours = String.valueOf(calendar.get(java.util.Calendar.HOUR_OF_DAY));
        String t_minutes = String.valueOf(calendar.get(java.util.Calendar.MINUTE));
        String t_seconds = String.valueOf(calendar.get(java.util.Calendar.SECOND));
        // Fields are not zero-padded and no space follows the day marker; hour 9, minute 5 and
        // second 3 end the text as 9:5:3.
        return year + "年" + month + "月" + day + "日" + t_hours + ":" + t_minutes + ":" + t_seconds;
    }

    /**
     * 字符串转时间格式
     */
    public static Date stringToDate(String dateString) {
        // Expects exactly the getCurrentTime/getPayTime layout; parsing uses the default time
        // zone.
        SimpleDateFormat simpleDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateValue = null;
        try {
            // Any exception, such as a ParseException for text that doesn't match, is printed and
            // null is returned.
            dateValue = simpleDateString.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateValue;
    }

    /**
     * Splits a millisecond count into days, hours, minutes, seconds and milliseconds; a null
     * argument fails on unboxing.
     */
    public static String formatTime(Long ms) {
        // Unit sizes in milliseconds are 1000, 60000, 3600000 and 86400000, all within int range.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit takes what remains after the larger ones. For 90061001 this gives 1 day with
        // 3661001 left, then 1 hour with 61001 left, then 1 minute with 1001 left, then 1 second
        // and 1 millisecond, printed as 1天1小时1分1秒1毫秒.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        // Zero parts are left out, so 60000 yields just 1分. Zero gives an empty string, and so
        // does any negative input, because truncating division makes every part zero or below.
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        if (milliSecond > 0) {
            sb.append(milliSecond + "毫秒");
        }
        return sb.toString();
    }
}
