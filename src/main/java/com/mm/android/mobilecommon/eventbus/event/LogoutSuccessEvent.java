package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

/**
 * The account has logged out. The bundle carries optional details.
 */
public class LogoutSuccessEvent extends BaseEvent {
    public static final String LOGOUT_SUCCESS_EVENT = "LOGOUT_SUCCESS_EVENT";

    private final Bundle bundle;

    public LogoutSuccessEvent(Bundle bundle) {
        super(LOGOUT_SUCCESS_EVENT);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
