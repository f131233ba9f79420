/*
 * Reads one value from a named private SharedPreferences file of the app context, choosing the
 * getter by the runtime type of the default.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.provider.ProviderLocator;

/** Reads a value from a named SharedPreferences file, typed like the default. */
public class SPUtils {

    public static Object get(String fileName, String key, Object defaultValue) {
        Context context = ProviderLocator.getAppProvider().getAppContext();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, such as a String, is read as a string with its toString as fallback;
        // a null default reads a string with null as fallback.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
