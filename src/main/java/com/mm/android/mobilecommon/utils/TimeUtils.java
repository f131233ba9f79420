package com.mm.android.mobilecommon.utils;

import com.company.NetSDK.CFG_TIME_SECTION;
import com.company.NetSDK.NET_TIME;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date and time conversions. */
public class TimeUtils {

    public static String long2String(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Milliseconds of a "MM-dd HH:mm" date (in 1970, local time); 0 if it does not parse. */
    public static long changeDateToUnix(String date) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** True when the calendar's day is today or earlier. */
    public static boolean isTodayOrBefore(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        if (year != today.get(Calendar.YEAR)) {
            return year < today.get(Calendar.YEAR);
        }
        return calendar.get(Calendar.DAY_OF_YEAR) <= today.get(Calendar.DAY_OF_YEAR);
    }

    /** The phone's current offset from UTC, in seconds. */
    public static int getTimeOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    public static NET_TIME Date2NetTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        NET_TIME t = new NET_TIME();
        t.dwYear = c.get(Calendar.YEAR);
        t.dwMonth = c.get(Calendar.MONTH) + 1;
        t.dwDay = c.get(Calendar.DAY_OF_MONTH);
        t.dwHour = c.get(Calendar.HOUR_OF_DAY);
        t.dwMinute = c.get(Calendar.MINUTE);
        t.dwSecond = c.get(Calendar.SECOND);
        return t;
    }

    public static Date NetTimeToData(NET_TIME t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((int) t.dwYear, (int) t.dwMonth - 1, (int) t.dwDay, (int) t.dwHour, (int) t.dwMinute, (int) t.dwSecond);
        return c.getTime();
    }

    /** Negative, zero or positive as a is before, equal to or after b. */
    public static int compareNetTime(NET_TIME a, NET_TIME b) {
        return NetTimeToData(a).compareTo(NetTimeToData(b));
    }

    /** A time section as "HH:mm:ss-HH:mm:ss". */
    public static String TimeSetionToString(CFG_TIME_SECTION section) {
        return String.format(Locale.US, "%02d:%02d:%02d-%02d:%02d:%02d", section.nBeginHour, section.nBeginMin,
                section.nBeginSec, section.nEndHour, section.nEndMin, section.nEndSec);
    }
}
