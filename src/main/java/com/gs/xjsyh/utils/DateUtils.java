package com.gs.xjsyh.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * SimpleDateFormat is not thread-safe, so every method here that uses these instances is
     * synchronized on the class (formateDate takes its format from the caller).
     */
    static final DateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");

    static final DateFormat YYYY_MM_DD_HH_MM_SS = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    static final DateFormat YYYY_MM_DD_HH_MM = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    static final DateFormat MM_DD_HH_MM = new SimpleDateFormat("MM-dd HH:mm");

    static final DateFormat HH_MM = new SimpleDateFormat("HH:mm");

    static final DateFormat MM_DD = new SimpleDateFormat("MM-dd");

    public static long getMillis(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getTimeInMillis();
    }

    public static Date addDate(Date date, long day) {
        Calendar c = Calendar.getInstance();
        // Adds whole 24-hour spans, not calendar days, so across a daylight-saving change the
        // local clock time moves by an hour. Example: day 2 adds 24*2*3600*1000 = 172800000 ms.
        c.setTimeInMillis(getMillis(date) + (24 * day * 3600 * 1000));
        return c.getTime();
    }

    /**
     * Not synchronized; the caller must keep the format object off other threads.
     */
    public static String formateDate(Date date, DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    /**
     * Synchronized on the class, as every method that formats with the shared instances is.
     */
    public static synchronized String formateDateStr(Date date) {
        return formateDate(date, YYYY_MM_DD);
    }

    public static synchronized String formateDateWithTimeStr(Date date) {
        return formateDate(date, YYYY_MM_DD_HH_MM_SS);
    }

    public static synchronized Date getShortDateFromStr(String dateStr) {
        Date date = null;
        try {
            // Any parse failure, including a null or malformed string, is swallowed and returns
            // null.
            date = new Date(YYYY_MM_DD.parse(dateStr).getTime());
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * long转string时间字符串：yyyy-MM-dd
     *
     * @param millisecond
     * @return
     */
    public static synchronized String long2StringDate(long millisecond) {
        Date date = new Date(millisecond);
        String strDate = YYYY_MM_DD.format(date);
        return strDate;
    }

    /**
     * 不带年的时间格式 MM-dd HH:mm
     *
     * @param millisecond
     * @return
     */
    public static synchronized String long2StringDateNoYearAndTime(long millisecond) {
        Date date = new Date(millisecond);
        String strDate = MM_DD_HH_MM.format(date);
        return strDate;
    }

    /**
     * 月日 的时间格式：MM-dd
     *
     * @param millisecond
     * @return
     */
    public static synchronized String long2StringDateNoYear(long millisecond) {
        Date date = new Date(millisecond);
        String strDate = MM_DD.format(date);
        return strDate;
    }

    /**
     * 时分 的时间格式：HH:mm
     *
     * @param millisecond
     * @return
     */
    public static synchronized String long2StringTime(long millisecond) {
        Date date = new Date(millisecond);
        String strDate = HH_MM.format(date);
        return strDate;
    }

    /**
     * long转string时间字符串：yyyy-MM-dd HH:mm:ss
     *
     * @param millisecond
     * @return
     */
    public static synchronized String long2StringDateAndTime(long millisecond) {
        Date date = new Date(millisecond);
        String strDate = YYYY_MM_DD_HH_MM_SS.format(date);
        return strDate;
    }


    /**
     * long转string时间字符串：yyyy-MM-dd HH:mm
     *
     * @param millisecond
     * @return
     */
    public static synchronized String long2StringDateAnd_HH_MM(long millisecond) {
        Date date = new Date(millisecond);
        String strDate = YYYY_MM_DD_HH_MM.format(date);
        return strDate;
    }
}
