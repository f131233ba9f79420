/*
 * Declares application-wide services for the provider layer: setup with the Application, an SDK
 * init hook, the version and debug flag, key-value storage, file deletion, error logging, event
 * and usage reporting, and two URL builders.
 */
package app.provider.event;

import android.app.Application;

import com.mm.android.mobilecommon.base.IBaseProvider;

public abstract interface AppProvider extends IBaseProvider {
    public abstract String buildRequestUrl(String url, Object params, String tag, long timestamp);

    /**
     * buildSignedUrl takes the same first four arguments as buildRequestUrl, then adds an encoded
     * flag, a key and value pair and a signed flag.
     */
    public abstract String buildSignedUrl(String url, Object params, String tag, long timestamp, boolean encoded, String key, String value, boolean signed);

    public abstract void onSdkInit();

    public abstract void deleteFile(String path);

    public abstract void deleteLocalFile(String path);

    public abstract String getVersion();

    public abstract void init(Application application);

    public abstract boolean isDebugMode();

    public abstract void logError(String tag, int code, String message, int level);

    public abstract void putString(String group, String key, String value);

    public abstract void recordUsage(String name, Object data, long time, String extra, int type);

    public abstract void removeKey(String key);

    public abstract void reportEvent(String name, Object data, long time, int type, String extra);

    public abstract void saveSetting(String key, Object value, long time);

    public abstract void saveValue(String key, String value);

    public abstract void setDebug(boolean debug);

    public abstract void setString(String key, String value);
}
