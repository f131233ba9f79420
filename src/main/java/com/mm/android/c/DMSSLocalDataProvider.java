/*
 * Implements the local data provider with fixed answers. Apart from isLocalMode, every getter
 * returns null, 0 or false, and every setter or action does nothing. The only state is localMode:
 * setOfflineMode writes it and isLocalMode reads it, so these two are the only methods whose
 * results depend on each other.
 */
package com.mm.android.c;

import android.content.Context;
import app.provider.common.DmssLocalDataProvider;
import java.util.HashMap;

/** Local-mode data flags at /MainModule/provider/DMSSLocalDataProvider. */
public class DMSSLocalDataProvider implements DmssLocalDataProvider {
    /**
     * Starts false, so isLocalMode reports false until setOfflineMode(true) is called. It lives
     * only in this instance, so a new instance starts false again.
     */
    private boolean localMode;

    @Override
    public String getLocalStringValue(String key) {
        // Every key gives null, so callers need their own fallback for a missing value.
        return null;
    }

    @Override
    public int getLocalVersion() {
        return 0;
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
    }

    @Override
    public boolean isGuideDisabled() {
        return false;
    }

    @Override
    public boolean isLocalSyncRunning() {
        return false;
    }

    @Override
    public void setAutoSync(boolean enabled) {
    }

    @Override
    public boolean isLocalMode() {
        return localMode;
    }

    @Override
    public String getCacheDirectory() {
        return null;
    }

    @Override
    public boolean isUploadPending() {
        return false;
    }

    @Override
    public String getLocalValue(String key) {
        return null;
    }

    @Override
    public void setLocalServerAddress(String address) {
    }

    @Override
    public void removeLocalKey(String key) {
    }

    @Override
    public String getLocalPath() {
        return null;
    }

    @Override
    public void setDebugMode(boolean enabled) {
    }

    @Override
    public int getLastSyncTime() {
        return 0;
    }

    @Override
    public boolean hasPendingWrites() {
        return false;
    }

    @Override
    public boolean isDataLoaded() {
        return false;
    }

    @Override
    public void setRetentionDays(int days) {
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
    }

    /**
     * Clears nothing, and localMode keeps its value.
     */
    @Override
    public void clearAllLocalData() {
    }

    @Override
    public boolean isGuideHidden() {
        return false;
    }

    /**
     * Nothing is stored here, so loadSettingsMap still returns null after a save.
     */
    @Override
    public void saveSettingsMap(Context context, HashMap<String, String> settings) {
    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Returns null rather than an empty map, so callers must check before reading entries.
     */
    @Override
    public HashMap<String, String> loadSettingsMap(Context context) {
        return null;
    }

    @Override
    public boolean isLoggedInLocally() {
        return false;
    }

    @Override
    public void setRange(int start, int end) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setLocalPath(String path) {
    }

    /**
     * Sets the flag isLocalMode reads: setOfflineMode(true) followed by isLocalMode() yields true.
     */
    @Override
    public void setOfflineMode(boolean enabled) {
        localMode = enabled;
    }

    @Override
    public void putLocalPair(String key, String value) {
    }

    @Override
    public String getLocalDeviceId() {
        return null;
    }

    @Override
    public boolean hasLocalRecords() {
        return false;
    }

    @Override
    public String getLocalToken() {
        return null;
    }

    @Override
    public void resetLocalStore() {
    }

    @Override
    public int getMaxCacheSize() {
        return 0;
    }

    @Override
    public int getStorageQuota() {
        return 0;
    }

    @Override
    public void setLocalSyncMode(boolean enabled) {
    }

    @Override
    public void removeSetting(String key) {
    }

    @Override
    public void clearLocalData() {
    }

    @Override
    public boolean isStorageAvailable() {
        return false;
    }

    @Override
    public String getLocalUserName() {
        return null;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void reloadLocalData() {
    }

    /**
     * Stores nothing, so getLocalValue still returns null for the same key.
     */
    @Override
    public void putLocalValue(String key, String value) {
    }

    @Override
    public boolean isSyncEnabled() {
        return false;
    }

    @Override
    public String getLocalLanguage() {
        return null;
    }

    @Override
    public int getSchemaVersion() {
        return 0;
    }

    @Override
    public String getLocalServerAddress() {
        return null;
    }

    /**
     * No setup is needed: the flag works before init, and uninit leaves it as it was.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }
}
