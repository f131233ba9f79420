package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

/**
 * The session was refused by the server (token invalid or logged in elsewhere). The bundle carries optional details.
 */
public class AuthErrorEvent extends BaseEvent {
    public static final String AUTH_ERROR_EVENT = "AUTH_ERROR_EVENT";

    private final Bundle bundle;

    public AuthErrorEvent(Bundle bundle) {
        super(AUTH_ERROR_EVENT);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
