package com.mm.android.mobilecommon.dmss.devicemanager;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * A change made through the device manager screens, named by its code.
 */
public class DeviceManagerCommonEvent extends BaseEvent {
    public DeviceManagerCommonEvent(String code) {
        super(code);
    }
}
