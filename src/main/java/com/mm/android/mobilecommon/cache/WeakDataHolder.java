/*
 * A process-wide map from keys to weak references. saveData replaces any earlier value under the
 * key. getData returns null both for an unknown key and for a value already collected.
 */
package com.mm.android.mobilecommon.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects between screens by key without keeping them alive.
 */
public class WeakDataHolder {
    private static final WeakDataHolder INSTANCE = new WeakDataHolder();

    private final Map<String, WeakReference<Object>> data = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveData(String key, Object value) {
        data.put(key, new WeakReference<>(value));
    }

    public synchronized Object getData(String key) {
        WeakReference<Object> ref = data.get(key);
        return ref == null ? null : ref.get();
    }
}
