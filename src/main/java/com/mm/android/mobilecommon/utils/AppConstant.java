package com.mm.android.mobilecommon.utils;

/** Cloud device type codes. */
public class AppConstant {
    /** Alarm hub (its channels include alarm parts). */
    public static final int HUB_TYPE = 11;
    /** Battery doorbell, woken before any query. */
    public static final int DB10_TYPE = 12;
}
