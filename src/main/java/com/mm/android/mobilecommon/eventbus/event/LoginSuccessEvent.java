package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

/**
 * The account has logged in. The bundle carries optional details.
 */
public class LoginSuccessEvent extends BaseEvent {
    public static final String LOGIN_SUCCESS_EVENT = "LOGIN_SUCCESS_EVENT";

    private final Bundle bundle;

    public LoginSuccessEvent(Bundle bundle) {
        super(LOGIN_SUCCESS_EVENT);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
