package com.mm.android.mobilecommon.eventbus.event;

import org.greenrobot.eventbus.EventBus;

/**
 * An EventBus event identified by its code.
 */
public class BaseEvent {
    private final String code;

    public BaseEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Posts this event on the default EventBus.
     */
    public void notifyEvent() {
        EventBus.getDefault().post(this);
    }
}
