/*
 * Contract for locally kept app data: String values stored and read by key, boolean switches for
 * sync, cache, offline, debug and guide state, integer limits and versions, and a whole settings
 * map loaded and saved through a Context.
 */
package app.provider.common;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.HashMap;

public interface DmssLocalDataProvider extends IBaseProvider {

    String getLocalStringValue(String key);

    int getLocalVersion();

    void setNotificationEnabled(boolean enabled);

    boolean isGuideDisabled();

    boolean isLocalSyncRunning();

    void setAutoSync(boolean enabled);

    boolean isLocalMode();

    String getCacheDirectory();

    boolean isUploadPending();

    String getLocalValue(String key);

    void setLocalServerAddress(String address);

    void removeLocalKey(String key);

    String getLocalPath();

    void setDebugMode(boolean enabled);

    int getLastSyncTime();

    boolean hasPendingWrites();

    boolean isDataLoaded();

    void setRetentionDays(int days);

    void setCacheEnabled(boolean enabled);

    void clearAllLocalData();

    boolean isGuideHidden();

    void saveSettingsMap(Context context, HashMap<String, String> settings);

    boolean isValid();

    /**
     * Returns a HashMap of String to String, the same shape saveSettingsMap accepts, so a loaded
     * map can be edited and saved back.
     */
    HashMap<String, String> loadSettingsMap(Context context);

    boolean isLoggedInLocally();

    void setRange(int start, int end);

    boolean isActive();

    void setLocalPath(String path);

    void setOfflineMode(boolean enabled);

    /**
     * putLocalValue has the same signature, as do getLocalValue with getLocalStringValue and
     * removeLocalKey with removeSetting; nothing here ties a setter to a getter, so confirm in the
     * implementation which reader sees which writer's keys.
     */
    void putLocalPair(String key, String value);

    String getLocalDeviceId();

    boolean hasLocalRecords();

    String getLocalToken();

    void resetLocalStore();

    int getMaxCacheSize();

    int getStorageQuota();

    void setLocalSyncMode(boolean enabled);

    void removeSetting(String key);

    void clearLocalData();

    boolean isStorageAvailable();

    String getLocalUserName();

    boolean isCacheEnabled();

    void reloadLocalData();

    void putLocalValue(String key, String value);

    boolean isSyncEnabled();

    String getLocalLanguage();

    int getSchemaVersion();

    String getLocalServerAddress();
}
