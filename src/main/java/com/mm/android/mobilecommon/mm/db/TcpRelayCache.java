package com.mm.android.mobilecommon.mm.db;

import java.util.HashMap;
import java.util.Map;

/** The TCP relay addresses learnt per device, shared by the app. */
public class TcpRelayCache {
    private static final TcpRelayCache INSTANCE = new TcpRelayCache();

    private final Map<String, String> relayInfo = new HashMap<>();

    public static TcpRelayCache newInstance() {
        return INSTANCE;
    }

    public synchronized void clearTcpRelayInfo() {
        relayInfo.clear();
    }
}
