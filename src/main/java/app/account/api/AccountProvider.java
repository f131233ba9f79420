/*
 * Declares the account side of the provider layer: sign-up, login, verification codes, profile and
 * avatar updates, third-party binding, location reports and reading the stored session values.
 * Calls that take an android Handler return void, while the getters and the is- checks return
 * their value directly, so the signature shows how each call answers. The interface extends
 * IBaseProvider and declares no state of its own.
 */
package app.account.api;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;

public abstract interface AccountProvider extends IBaseProvider {
    public abstract void bindPhone(int type, int mode, Handler handler);

    public abstract void bindThirdAccount(UniAccountUniversalInfo.ThirdAccountType accountType, String token, Handler handler);

    /**
     * changeEmail, changePassword and checkAccount take no Handler and return void, so this
     * interface gives the caller no result from them.
     */
    public abstract void changeEmail(String oldEmail, String newEmail);

    public abstract void changePassword(String oldPassword, String newPassword);

    public abstract void checkAccount(String account);

    public abstract void checkEmail(String email, Handler handler);

    public abstract void deleteAccount(UniAccountUniversalInfo info, Handler handler);

    public abstract void clearToken();

    public abstract String getAccountEmail();

    public abstract String getAccount();

    /**
     * The expiry is a plain long; its unit and epoch are set by the implementation, not by this
     * interface.
     */
    public abstract long getExpireTime();

    public abstract String getAccountPhone();

    public abstract String[] getSavedAccounts();

    public abstract String getAppSecret();

    public abstract String getToken();

    public abstract String getAesKey();

    public abstract String getUserId();

    public abstract String getCloudAccount();

    public abstract UniUserInfo getUserInfo();

    public abstract int getLoginType();

    /**
     * setLoginType takes the same int that getLoginType returns; no range or set of constants is
     * declared here.
     */
    public abstract void setLoginType(int loginType);

    public abstract void updateAccount(UniAccountUniversalInfo oldInfo, UniAccountUniversalInfo newInfo, Handler handler);

    public abstract void updateProfile(UniAccountUniversalInfo info, Handler handler);

    public abstract void uploadAvatar(UploadInfo.UploadType uploadType, byte[] data, Handler handler);

    public abstract void verifyAccount(UniAccountUniversalInfo info, String code, Handler handler);

    public abstract boolean isLoggedIn();

    public abstract boolean isVerified();

    public abstract void login(UniAccountUniversalInfo info, Handler handler);

    public abstract void refreshToken();

    public abstract void registerAccount(UniAccountUniversalInfo info, Handler handler);

    public abstract void resetPassword(String account, String code, String password, Handler handler);

    public abstract void saveUserInfo(UniUserInfo userInfo);

    public abstract void sendSms(String phone, Handler handler);

    public abstract void sendVerifyCode(UniAccountUniversalInfo info, Handler handler);

    public abstract void setAvatarMd5(String md5);

    public abstract void saveCloudAccount(String account, String password);

    public abstract void syncAccount(UniAccountUniversalInfo info, Handler handler);

    public abstract void bindAccount(UniAccountUniversalInfo info, Handler handler);

    public abstract void fetchUserInfo(Handler handler);

    public abstract void fetchAccountState(Handler handler);

    /**
     * Coordinates come as doubles with latitude before longitude in both updateLocation and
     * reportLocation; in updateLocation the boolean comes just before the Handler.
     */
    public abstract void updateLocation(String account, String address, double latitude, double longitude, boolean enabled, Handler handler);

    public abstract void reportLocation(double latitude, double longitude, Handler handler);

    public abstract void checkVerifyCode(String account, String code, Handler handler);
}
