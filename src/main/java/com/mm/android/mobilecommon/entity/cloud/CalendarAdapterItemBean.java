/*
 * Pairs an int type tag with a Calendar; the setter stores the Calendar reference itself, so later
 * changes to that Calendar show through the getter.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.util.Calendar;

public class CalendarAdapterItemBean {
    private int type;
    private Calendar calendar;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
