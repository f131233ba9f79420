package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/** A channel linked to a recorder, with the linked device's info. */
public class LinkedChanelBeans implements Serializable {
    public DeviceInfo DeviceInfo;

    public static class DeviceInfo implements Serializable {
        public boolean Enable;
    }
}
