package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

/**
 * The account has logged in and the main screen should show the logged-in state. The bundle carries optional details.
 */
public class GoLoginSuccessEvent extends BaseEvent {
    public static final String GO_LOGIN_SUCCESS_EVENT = "GO_LOGIN_SUCCESS_EVENT";

    private final Bundle bundle;

    public GoLoginSuccessEvent(Bundle bundle) {
        super(GO_LOGIN_SUCCESS_EVENT);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
