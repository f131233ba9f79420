package com.mm.android.mobilecommon.mm.db;

import java.util.HashMap;
import java.util.Map;

/** The alarm push subscriptions, by device id, held for the running app. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Map<Integer, Object> pushByDevice = new HashMap<>();

    public static PushManager instance() {
        return INSTANCE;
    }

    public synchronized void delPushByDeviceId(int deviceId) {
        pushByDevice.remove(deviceId);
    }
}
