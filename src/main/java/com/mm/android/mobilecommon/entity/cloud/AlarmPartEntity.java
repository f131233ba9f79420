package com.mm.android.mobilecommon.entity.cloud;

/** A row of the alarm part (accessory) table. */
public class AlarmPartEntity {
    private int shortAddr;

    public int getShortAddr() {
        return shortAddr;
    }

    public void setShortAddr(int shortAddr) {
        this.shortAddr = shortAddr;
    }
}
