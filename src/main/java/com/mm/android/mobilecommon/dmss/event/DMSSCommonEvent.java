/*
 * Carries an app-wide event through the BaseEvent base type: the string code passed to its
 * constructor names the action, and an optional Bundle holds that action's arguments.
 */
package com.mm.android.mobilecommon.dmss.event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * App-wide event of the phone app; the code names the action and the bundle carries its arguments.
 */
public class DMSSCommonEvent extends BaseEvent {
    /**
     * Each constant's string value equals its own name, so a receiver can match an event's code
     * against these constants.
     */
    public static final String GO_MAIN_PAGE_ACTION = "GO_MAIN_PAGE_ACTION";
    public static final String UPDATE_PLATFORM_ACTION = "UPDATE_PLATFORM_ACTION";
    public static final String USER_HEAD_IMG_UPDATE = "USER_HEAD_IMG_UPDATE";
    public static final String CHECKUPGRADERESULT_ACTION = "CHECKUPGRADERESULT_ACTION";
    public static final String CHECKUPGRADERESULT_ACTION2 = "CHECKUPGRADERESULT_ACTION2";
    public static final String DELETE_LOCAL_VIDEO_IMAGE_FILE = "DELETE_LOCAL_VIDEO_IMAGE_FILE";

    private final Bundle bundle;

    public DMSSCommonEvent(String code) {
        // The one-argument form leaves the bundle null, so receivers must check getBundle() for
        // null before reading arguments.
        this(code, null);
    }

    public DMSSCommonEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
