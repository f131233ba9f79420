package com.mm.android.mobilecommon.eventbus.event.message;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * A change to a personal message, with its details in the bundle.
 */
public class UniMessageEvent extends BaseEvent {
    private final Bundle bundle;

    public UniMessageEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
