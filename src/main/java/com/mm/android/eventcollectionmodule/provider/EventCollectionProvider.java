/*
 * Fills the event-collection provider interface with no behaviour. Both URL builders and
 * getVersion return null, and isDebugMode returns false. Every other method, including both init
 * overloads and uninit, returns without doing anything.
 */
package com.mm.android.eventcollectionmodule.provider;

import android.app.Application;
import android.content.Context;
import app.provider.event.AppProvider;

/** The event-collection provider at /EventCollectionModule/provider/EventCollectionProvider. */
public class EventCollectionProvider implements AppProvider {
    /**
     * Callers get null instead of a URL, so any code using the result has to handle a null string.
     */
    @Override
    public String buildRequestUrl(String url, Object params, String tag, long timestamp) {
        return null;
    }

    @Override
    public String buildSignedUrl(String url, Object params, String tag, long timestamp, boolean encoded, String key, String value, boolean signed) {
        return null;
    }

    @Override
    public void onSdkInit() {
    }

    @Override
    public void deleteFile(String path) {
    }

    @Override
    public void deleteLocalFile(String path) {
    }

    @Override
    public String getVersion() {
        return null;
    }

    /**
     * Neither init overload keeps the Application or Context it is given.
     */
    @Override
    public void init(Application application) {
    }

    /**
     * Stays false even after setDebug(true), because setDebug stores nothing.
     */
    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public void logError(String tag, int code, String message, int level) {
    }

    @Override
    public void putString(String group, String key, String value) {
    }

    @Override
    public void recordUsage(String name, Object data, long time, String extra, int type) {
    }

    @Override
    public void removeKey(String key) {
    }

    @Override
    public void reportEvent(String name, Object data, long time, int type, String extra) {
    }

    @Override
    public void saveSetting(String key, Object value, long time) {
    }

    @Override
    public void saveValue(String key, String value) {
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void setString(String key, String value) {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }
}
