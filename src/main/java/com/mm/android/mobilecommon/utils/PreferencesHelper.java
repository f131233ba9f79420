/*
 * Keeps one helper per application context over one private SharedPreferences file, holding
 * booleans and Gson JSON objects. For a non-empty collection setData also stores its first
 * element's class name under key plus "#elementClass", and getData uses it to rebuild typed
 * elements, otherwise decoding into the default value's own class.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * App-wide key/value settings in SharedPreferences. Objects are stored as Gson JSON; for a
 * collection the element class is stored beside it, so the elements come back with their type.
 */
public class PreferencesHelper {

    private static final String PREFS_NAME = "preferences_helper";
    private static final String CLASS_SUFFIX = "#elementClass";
    /**
     * Keyed by the application context, so all activities of one app share a single helper.
     */
    private static final Map<Context, PreferencesHelper> INSTANCES = new HashMap<>();

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private PreferencesHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot each create a helper for the same context; returns null
     * for a null context.
     */
    public static synchronized PreferencesHelper getInstance(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PreferencesHelper helper = INSTANCES.get(app);
        if (helper == null) {
            helper = new PreferencesHelper(app);
            INSTANCES.put(app, helper);
        }
        return helper;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void set(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Stores value as JSON under key. */
    public void setData(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            // Storing null deletes both the value and its element class, so a later getData
            // returns its default.
            editor.remove(key).remove(key + CLASS_SUFFIX).apply();
            return;
        }
        editor.putString(key, gson.toJson(value));
        // Only the first element's class is recorded, so every element is read back as that class.
        if (value instanceof Collection && !((Collection<?>) value).isEmpty()) {
            Object first = ((Collection<?>) value).iterator().next();
            if (first != null) {
                editor.putString(key + CLASS_SUFFIX, first.getClass().getName());
            }
        } else {
            editor.remove(key + CLASS_SUFFIX);
        }
        editor.apply();
    }

    /**
     * Reads the object stored under key, typed like defaultValue; returns defaultValue when
     * nothing is stored.
     */
    public Object getData(String key, Object defaultValue) {
        String json = prefs.getString(key, null);
        // A null default also returns null, since its class is needed to choose the target type.
        if (json == null || defaultValue == null) {
            return defaultValue;
        }
        String elementClass = prefs.getString(key + CLASS_SUFFIX, null);
        try {
            // Example: a stored ArrayList of Foo read with an ArrayList default comes back as
            // ArrayList<Foo>; without the element class Gson would give plain maps.
            if (defaultValue instanceof Collection && elementClass != null) {
                return gson.fromJson(json, TypeToken.getParameterized(defaultValue.getClass(),
                        Class.forName(elementClass)).getType());
            }
            return gson.fromJson(json, defaultValue.getClass());
        } catch (ClassNotFoundException | RuntimeException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
