/*
 * Keeps app-wide state in the private SharedPreferences file "app_provider", which init opens
 * together with the application context. Every method that reads or writes prefs or context needs
 * init to have run first. Writes go through apply, so a later read in the same process sees the
 * value at once. The server address falls back to the SaaS address from RalberaStore when none is
 * stored. The host, server IP, device id, account name and phone number getters all hand back that
 * same address, while getAppVersionCode and getAppType hand back the app state. Most remaining
 * overrides are empty or return null, false or 0.
 */
package com.mm.android.phone.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import app.provider.common.CommonAppProvider;
import app.ralbera.util.RalberaStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.mobilecommon.entity.user.AppVersionInfo;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * The app-wide provider at /commonModule/provider/APPProvider: the app context, the app state
 * (100/101, one stored value under every setter name) and the server address, kept in preferences.
 */
public class AppProvider implements CommonAppProvider {
    /** 100: the SaaS cloud; 101: the DCloud platform (ProviderLocator.getSaasProvider picks its route by it). */
    private static final int STATE_DEFAULT = 100;
    /**
     * Read by getAppState with default 100. Written by setAppStatus, and by setLoginTypes, which
     * stores its type argument here and drops mode.
     */
    private static final String KEY_APP_STATE = "app_state";
    private static final String KEY_SERVER_ADDRESS = "server_address";
    /**
     * setAccountInfo writes account and token together, and onLogout removes them together;
     * setLoginToken replaces the token alone.
     */
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TOKEN = "token";

    /**
     * Holds the application context, not the caller's, so this long-lived provider keeps no
     * activity alive; null until init.
     */
    private Context context;
    private SharedPreferences prefs;

    @Override
    public int getAppVersionCode() {
        return getAppState();
    }

    @Override
    public ArrayList<Integer> getChannelIds(String channelType, Context context) {
        return null;
    }

    @Override
    public void setAccountInfo(String account, String token) {
        // Both strings go into one editor, so they reach the file in a single apply.
        prefs.edit().putString(KEY_ACCOUNT, account).putString(KEY_TOKEN, token).apply();
    }

    @Override
    public void showGuideDialog(Activity activity) {
    }

    @Override
    public void onLogout() {
        // Removes only account and token; the server address and app state survive logout, unlike
        // resetApp, which clears everything.
        prefs.edit().remove(KEY_ACCOUNT).remove(KEY_TOKEN).apply();
    }

    @Override
    public boolean isOnline() {
        // Checks connectivity through the stored application context, so it also needs init.
        return isNetworkAvailable(context);
    }

    @Override
    public String getServerAddress() {
        String address = prefs.getString(KEY_SERVER_ADDRESS, "");
        // The "" default makes a missing key and a stored empty string behave alike: both have
        // length 0 and fall back to RalberaStore's SaaS address, while any non-empty stored value
        // is returned as is.
        return address.length() > 0 ? address : RalberaStore.getServiceAddress().getSAAS_Addr();
    }

    @Override
    public String getHost() {
        return getServerAddress();
    }

    @Override
    public int getDecodeMode() {
        return 0;
    }

    @Override
    public SimpleDateFormat getDateFormatter() {
        return null;
    }

    @Override
    public String getLocalizedText(String key) {
        return null;
    }

    @Override
    public void saveChannelIds(Context context, String channelType, ArrayList<Integer> channelIds) {
    }

    @Override
    public boolean isUpdateCheckDisabled() {
        return false;
    }

    @Override
    public void setPreference(String key, String value) {
        // Writes any key into the same file as the fixed keys, so setPreference("token", x)
        // replaces the login token.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public String getStatusText(int statusCode) {
        return null;
    }

    @Override
    public void setLoginToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    @Override
    public void registerHandler(Handler handler) {
    }

    @Override
    public void setAppStatus(int appState) {
        prefs.edit().putInt(KEY_APP_STATE, appState).apply();
    }

    @Override
    public String getDataPath(Context context) {
        return null;
    }

    @Override
    public HashSet<String> getPermissionSet(Context context, String key) {
        return null;
    }

    @Override
    public String getServerIp() {
        return getServerAddress();
    }

    @Override
    public String getDeviceId() {
        return getServerAddress();
    }

    @Override
    public boolean isLoginPageDisabled() {
        return false;
    }

    @Override
    public void setDebugLogging(boolean enabled) {
    }

    @Override
    public String getAccountName() {
        return getServerAddress();
    }

    @Override
    public void startMainActivity(Activity activity, Bundle bundle) {
        // Starts the main screen through ARouter's /MainModule/activity/CCTVMainActivityPath
        // route, passing the bundle as extras and launching from the given activity.
        ARouter.getInstance().build("/MainModule/activity/CCTVMainActivityPath").with(bundle).navigation(activity);
    }

    @Override
    public void setServerAddress(String address) {
        prefs.edit().putString(KEY_SERVER_ADDRESS, address).apply();
    }

    @Override
    public void reportAppEvent(String event, int userId, String extra1, int extra2, String extra3, String extra4) {
    }

    @Override
    public String getClientId() {
        // Delegates to the OEMMoudle singleton; nothing is kept here.
        return OEMMoudle.instance().getClientId();
    }

    @Override
    public String getPhoneNumber() {
        return getServerAddress();
    }

    @Override
    public void setLaunchMode(int launchMode) {
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public int compareAppVersion(AppVersionInfo versionInfo) {
        return 0;
    }

    @Override
    public String getLoginToken() {
        // Returns "" when no token was stored, after onLogout and after resetApp.
        return prefs.getString(KEY_TOKEN, "");
    }

    @Override
    public void setTheme(int theme) {
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Guards both lookups: no connectivity service or no active network gives false, and an
        // active network counts only when it is connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void resetApp() {
        // Clears every key in the file, so getAppState falls back to 100 and getServerAddress to
        // the SaaS address.
        prefs.edit().clear().apply();
    }

    @Override
    public void setPushEnabled(int pushStatus) {
    }

    @Override
    public String getImei(Context context) {
        return null;
    }

    @Override
    public String getCacheDir(Context context) {
        return null;
    }

    @Override
    public int getAppState() {
        return prefs.getInt(KEY_APP_STATE, STATE_DEFAULT);
    }

    @Override
    public void finishActivity(Activity activity) {
    }

    @Override
    public boolean isFragmentVisible(Fragment fragment) {
        return false;
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public int getAppType() {
        return getAppState();
    }

    @Override
    public int getMaxRecordCount() {
        return 0;
    }

    @Override
    public String[] getSupportedLanguages() {
        return null;
    }

    @Override
    public void onSaveState(Activity activity, Bundle outState) {
    }

    @Override
    public Fragment getMainFragment() {
        return null;
    }

    @Override
    public boolean useLocalUpdate() {
        return false;
    }

    @Override
    public String getDeviceId(Context context) {
        return getServerAddress();
    }

    @Override
    public String getSearchParam() {
        // The default locale's language code, for example "en" for English (US).
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
    }

    @Override
    public String getDialogText(Activity activity, int dialogType, boolean forceRefresh) {
        return null;
    }

    @Override
    public void saveDeviceChannels(String deviceId, Context context, ArrayList<Integer> channelIds) {
    }

    @Override
    public String getStringByResId(int resId, Context context) {
        return null;
    }

    @Override
    public void restoreActivityState(Activity activity, Bundle savedState) {
    }

    @Override
    public String getStoragePath() {
        // The SD-card app path plus "record" with a trailing separator, so a file name can be
        // appended directly; an app path "/a" gives "/a/record/".
        return SDCardUtil.getAppSDCardPath() + File.separator + "record" + File.separator;
    }

    @Override
    public HashSet<String> getSelectedChannels(Context context, String deviceId) {
        return null;
    }

    @Override
    public String getRecordDownloadPath() {
        // Same shape as getStoragePath, with "download": "/a" gives "/a/download/".
        return SDCardUtil.getAppSDCardPath() + File.separator + "download" + File.separator;
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void storeChannelIds(Context context, String channelType, ArrayList<Integer> channelIds) {
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    @Override
    public SQLiteOpenHelper getDatabaseHelper(Context context) {
        return null;
    }



    @Override
    public boolean isCustomApp() {
        return false;
    }

    @Override
    public boolean needWideTitle() {
        return false;
    }

    @Override
    public boolean shouldEnterMainFirst() {
        return false;
    }

    @Override
    public void setLoginTypes(int type, int mode) {
        prefs.edit().putInt(KEY_APP_STATE, type).apply();
    }

    @Override
    public void uninit() {
    }

    @Override
    public void init(Context context) {
        // getApplicationContext is taken first, so prefs is opened from it; MODE_PRIVATE keeps the
        // file to this app.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("app_provider", Context.MODE_PRIVATE);
    }
}
