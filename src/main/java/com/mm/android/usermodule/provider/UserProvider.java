/*
 * Stores and reads the signed-in user's state in one private SharedPreferences file that init
 * opens. The getters read single keys with "" or 0 as defaults, and the user info is kept as one
 * Gson JSON string. Login state is derived: a non-empty token means logged in. refreshToken pulls
 * fresh user info and a token from the SaaS provider and drops the token if that fails. Only the
 * methods that read or write these preferences, together with refreshToken, have a body.
 */
package com.mm.android.usermodule.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import app.account.api.AccountProvider;
import app.provider.ProviderLocator;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

/**
 * The logged-in user at /UserModule/provider/UserProvider: ids, token, secret and user info, kept in
 * the "user_provider" preferences.
 */
public class UserProvider implements AccountProvider {
    /**
     * Stays null until init runs, so every getter and setter here throws a NullPointerException if
     * it is called first.
     */
    private SharedPreferences prefs;

    @Override
    public void bindPhone(int type, int mode, Handler handler) {
    }

    @Override
    public void bindThirdAccount(UniAccountUniversalInfo.ThirdAccountType accountType, String token, Handler handler) {
    }

    @Override
    public void changeEmail(String oldEmail, String newEmail) {
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
    }

    @Override
    public void checkAccount(String account) {
    }

    @Override
    public void checkEmail(String email, Handler handler) {
    }

    @Override
    public void deleteAccount(UniAccountUniversalInfo info, Handler handler) {
    }

    @Override
    public void clearToken() {
        // Removes only the token; user_id, user_info and the other keys stay, yet isLoggedIn turns
        // false.
        prefs.edit().remove("token").apply();
    }

    @Override
    public String getAccountEmail() {
        // getUserInfo returns an empty UniUserInfo rather than null when nothing is stored, so
        // with no saved info this gives whatever email an empty object holds.
        UniUserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getEmail();
    }

    @Override
    public String getAccount() {
        return prefs.getString("account", "");
    }

    @Override
    public long getExpireTime() {
        // 0 when no expiry has ever been stored.
        return prefs.getLong("expire_time", 0);
    }

    @Override
    public String getAccountPhone() {
        UniUserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getPhone();
    }

    @Override
    public String[] getSavedAccounts() {
        // Returns null rather than an empty array, so callers have to check for null before
        // iterating.
        return null;
    }

    @Override
    public String getAppSecret() {
        // Reads the same "secret" key that getAesKey reads, so the two always return the same
        // string.
        return prefs.getString("secret", "");
    }

    @Override
    public String getToken() {
        // "" when no token is stored; isLoggedIn relies on that empty default.
        return prefs.getString("token", "");
    }

    @Override
    public String getAesKey() {
        return prefs.getString("secret", "");
    }

    @Override
    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    @Override
    public String getCloudAccount() {
        return prefs.getString("cloud_account", "");
    }

    @Override
    public UniUserInfo getUserInfo() {
        String json = prefs.getString("user_info", "");
        // An empty stored string gives a fresh UniUserInfo; anything else is parsed from the JSON
        // that saveUserInfo wrote.
        return json.length() == 0 ? new UniUserInfo() : new Gson().fromJson(json, UniUserInfo.class);
    }

    @Override
    public int getLoginType() {
        return prefs.getInt("login_type", 0);
    }

    @Override
    public void setLoginType(int loginType) {
        // apply writes asynchronously, but reads on this same preferences object see the new value
        // at once.
        prefs.edit().putInt("login_type", loginType).apply();
    }

    @Override
    public void updateAccount(UniAccountUniversalInfo oldInfo, UniAccountUniversalInfo newInfo, Handler handler) {
    }

    @Override
    public void updateProfile(UniAccountUniversalInfo info, Handler handler) {
    }

    @Override
    public void uploadAvatar(UploadInfo.UploadType uploadType, byte[] data, Handler handler) {
    }

    @Override
    public void verifyAccount(UniAccountUniversalInfo info, String code, Handler handler) {
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in exactly when a non-empty token is stored. Example: after clearToken, getToken
        // returns "" and this returns false.
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public boolean isVerified() {
        // Verification adds no check of its own; it is the same token test as isLoggedIn.
        return isLoggedIn();
    }

    @Override
    public void login(UniAccountUniversalInfo info, Handler handler) {
    }

    /** Keeps the cloud session that the sign-in opened: its token, and the signed-in user's id and info. */
    @Override
    public void refreshToken() {
        // Both calls pass 15000. User info is fetched before the token, so if either call throws,
        // no new token or user_id is written.
        try {
            UniUserInfo userInfo = ProviderLocator.getSaasProvider().getUserInfo(15000);
            // The token and user_id go into one edit, so they are applied together.
            prefs.edit().putString("token", ProviderLocator.getSaasProvider().getCloudToken(15000))
                    .putString("user_id", userInfo.getUserId()).apply();
            saveUserInfo(userInfo);
        } catch (BusinessException e) {
            // A failed refresh logs the user out by dropping the token. Exceptions other than
            // BusinessException are not caught and reach the caller.
            clearToken();
        }
    }

    @Override
    public void registerAccount(UniAccountUniversalInfo info, Handler handler) {
    }

    @Override
    public void resetPassword(String account, String code, String password, Handler handler) {
    }

    @Override
    public void saveUserInfo(UniUserInfo userInfo) {
        // The whole object is stored as JSON under user_info, which is the form getUserInfo parses
        // back.
        prefs.edit().putString("user_info", new Gson().toJson(userInfo)).apply();
    }

    @Override
    public void sendSms(String phone, Handler handler) {
    }

    @Override
    public void sendVerifyCode(UniAccountUniversalInfo info, Handler handler) {
    }

    @Override
    public void setAvatarMd5(String md5) {
        prefs.edit().putString("avatar_md5", md5).apply();
    }

    @Override
    public void saveCloudAccount(String account, String password) {
        // Account and password are written in one edit; of the two keys, only cloud_account is
        // read back in this class.
        prefs.edit().putString("cloud_account", account).putString("cloud_password", password).apply();
    }

    @Override
    public void syncAccount(UniAccountUniversalInfo info, Handler handler) {
    }

    @Override
    public void bindAccount(UniAccountUniversalInfo info, Handler handler) {
    }

    @Override
    public void fetchUserInfo(Handler handler) {
    }

    @Override
    public void fetchAccountState(Handler handler) {
    }

    @Override
    public void updateLocation(String account, String address, double latitude, double longitude, boolean enabled, Handler handler) {
    }

    @Override
    public void reportLocation(double latitude, double longitude, Handler handler) {
    }

    @Override
    public void checkVerifyCode(String account, String code, Handler handler) {
    }

    @Override
    public void uninit() {
    }

    @Override
    public void init(Context context) {
        // The application context keeps the preferences from holding the caller's context. Each
        // instance opens "user_provider", the same file the tests write sign-in data into.
        prefs = context.getApplicationContext().getSharedPreferences("user_provider", Context.MODE_PRIVATE);
    }
}
