/*
 * Application-wide contract fetched through ProviderLocator.getAppProvider. It covers version and
 * app-state values, server address, login token and account data, channel id lists kept per
 * Context, Activity and Fragment helpers, and storage paths. Every method is abstract, so all
 * behaviour, including what null or empty arguments do, is set by the implementing module.
 */
package app.provider.common;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.user.AppVersionInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;

public interface CommonAppProvider extends IBaseProvider {
    int getAppVersionCode();

    ArrayList<Integer> getChannelIds(String channelType, Context context);

    void setAccountInfo(String account, String token);

    void showGuideDialog(Activity activity);

    void onLogout();

    boolean isOnline();

    String getServerAddress();

    String getHost();

    int getDecodeMode();

    SimpleDateFormat getDateFormatter();

    String getLocalizedText(String key);

    void saveChannelIds(Context context, String channelType, ArrayList<Integer> channelIds);

    boolean isUpdateCheckDisabled();

    void setPreference(String key, String value);

    String getStatusText(int statusCode);

    void setLoginToken(String token);

    void registerHandler(Handler handler);

    void setAppStatus(int appState);

    String getDataPath(Context context);

    HashSet<String> getPermissionSet(Context context, String key);

    String getServerIp();

    String getDeviceId();

    boolean isLoginPageDisabled();

    void setDebugLogging(boolean enabled);

    String getAccountName();

    void startMainActivity(Activity activity, Bundle bundle);

    void setServerAddress(String address);

    /**
     * Four of the six parameters are Strings and two are ints, so the compiler cannot catch
     * same-typed arguments passed in the wrong order; follow the declared order exactly.
     */
    void reportAppEvent(String event, int userId, String extra1, int extra2, String extra3, String extra4);

    String getClientId();

    String getPhoneNumber();

    void setLaunchMode(int launchMode);

    int getVersionCode();

    int compareAppVersion(AppVersionInfo versionInfo);

    String getLoginToken();

    void setTheme(int theme);

    boolean isNetworkAvailable(Context context);

    void resetApp();

    void setPushEnabled(int pushStatus);

    String getImei(Context context);

    String getCacheDir(Context context);

    /**
     * ProviderLocator.getSaasProvider compares this value with 101 on every call; only that value
     * sends the lookup to the DCloudProvider route.
     */
    int getAppState();

    void finishActivity(Activity activity);

    boolean isFragmentVisible(Fragment fragment);

    void initialize(Context context);

    int getAppType();

    int getMaxRecordCount();

    String[] getSupportedLanguages();

    void onSaveState(Activity activity, Bundle outState);

    Fragment getMainFragment();

    boolean useLocalUpdate();

    String getDeviceId(Context context);

    String getSearchParam();

    void setAutoPlay(boolean autoPlay);

    String getDialogText(Activity activity, int dialogType, boolean forceRefresh);

    /**
     * Argument order here is deviceId, Context, ids, unlike saveChannelIds and storeChannelIds,
     * which start with the Context.
     */
    void saveDeviceChannels(String deviceId, Context context, ArrayList<Integer> channelIds);

    String getStringByResId(int resId, Context context);

    void restoreActivityState(Activity activity, Bundle savedState);

    String getStoragePath();

    HashSet<String> getSelectedChannels(Context context, String deviceId);

    String getRecordDownloadPath();

    void clearCache();

    /**
     * Takes the same parameters in the same order as saveChannelIds, while getChannelIds takes its
     * two leading arguments the other way round (type, then Context).
     */
    void storeChannelIds(Context context, String channelType, ArrayList<Integer> channelIds);

    Context getAppContext();

    SQLiteOpenHelper getDatabaseHelper(Context context);

    boolean isCustomApp();

    boolean needWideTitle();

    boolean shouldEnterMainFirst();

    void setLoginTypes(int type, int mode);
}
