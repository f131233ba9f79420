package com.mm.android.messagemodule.common;

import android.content.Context;

/**
 * The token the push service gave this phone, kept in prefs "pushToken".
 */
public class PushTokenManager {
    private static final PushTokenManager INSTANCE = new PushTokenManager();

    public static PushTokenManager getInstance() {
        return INSTANCE;
    }

    public String getPushToken(Context context) {
        return context.getSharedPreferences("pushToken", Context.MODE_PRIVATE).getString("token", "");
    }
}
