package com.mm.android.mobilecommon.mm.db;

import java.util.HashMap;
import java.util.Map;

/** Names of the alarm channels, by channel id, held for the running app. */
public class AlarmChannelManager {
    private static final AlarmChannelManager INSTANCE = new AlarmChannelManager();

    private final Map<Integer, String> names = new HashMap<>();
    private final Map<Integer, Integer> types = new HashMap<>();

    public static AlarmChannelManager instance() {
        return INSTANCE;
    }

    /** Whether an alarm channel other than channelId already has this name. */
    public synchronized boolean nameExist(int channelId, String name) {
        for (Map.Entry<Integer, String> entry : names.entrySet()) {
            if (entry.getKey() != channelId && entry.getValue().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void updateChannelName(String name, int channelId, int channelType) {
        names.put(channelId, name);
        types.put(channelId, channelType);
    }
}
