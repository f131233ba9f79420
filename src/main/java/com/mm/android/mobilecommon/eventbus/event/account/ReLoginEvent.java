package com.mm.android.mobilecommon.eventbus.event.account;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * Asks the main screen to sign in again; code "0" means the session is gone and the user must log in.
 */
public class ReLoginEvent extends BaseEvent {
    public ReLoginEvent(String code) {
        super(code);
    }
}
