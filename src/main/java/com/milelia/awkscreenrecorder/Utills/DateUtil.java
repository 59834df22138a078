/*
 * Static helpers that convert between epoch milliseconds, Date objects and "yyyy-MM-dd" or
 * "yyyyMMdd" text, compare a date with the current moment, and test today's day of the month
 * against days stored in MMKVCache. Each call builds its own SimpleDateFormat or Calendar, so no
 * state is shared between calls. A parse failure prints the stack trace and returns false or 0.
 */
package com.milelia.awkscreenrecorder.Utills;

import com.milelia.awkscreenrecorder.base.MMKVCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Cuts the last three digits off the millisecond string, so 1700000123456 becomes 1700000123.
     * A value under 1000 ms has three digits or fewer and gives 0. A result above the int range
     * makes Integer.valueOf throw NumberFormatException.
     */
    public static int getSecondTimestamp(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            return Integer.valueOf(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }

    /**
     * True only while the given instant is still in the future. A null Long throws
     * NullPointerException when it is unboxed.
     */
    public static boolean compareNowTime(Long date) {
//当前时间大于vipTime 则结果大于0
        return new Date().compareTo(new Date(date)) < 0;
    }

    public static boolean compareNowTime(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The parsed date is local midnight at the start of that day, so the result turns
            // false as soon as that day begins.
            Date date1 = format.parse(date);
            return new Date().compareTo(date1) < 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String formatToStr(Long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(date));

    }

    /**
     * The number's decimal text is parsed as yyyyMMdd, and the result is local midnight of that
     * day in epoch milliseconds.
     */
    public static long toDate_yyyymmdd(long yyyymmdd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(yyyymmdd + "");
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getNowDay(){
        Calendar cal = Calendar.getInstance();
        return  cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Compares only the day of the month, so the same day number in a later month counts as
     * already done. The two methods below follow the same rule with their own stored day.
     */
    public static boolean isNotInsertBaidu(){
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.DAY_OF_MONTH) != MMKVCache.Companion.getInsertBaiduInter()){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isNotInsertDelete(){
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.DAY_OF_MONTH) != MMKVCache.Companion.getInsertDeleteButton()){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isNotInsertMain(){
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.DAY_OF_MONTH) != MMKVCache.Companion.getInsertMain()){
            return true;
        }else {
            return false;
        }
    }

}
