/*
 * Presenter contract for password protection: the password, its mode and level, its on/off switch
 * and an encryption helper, each exposed as a separate call.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Password-protection operations over the stored password settings.
 */
public interface PasswordSettingContract extends IBasePresenter {
    void setPasswordMode(int level);

    String encryptPassword(String password);

    int getSecurityLevel();

    void setPassword(String password);

    int getPasswordLevel();

    String getPassword();

    void setPasswordEnabled(boolean enabled);

    boolean isPasswordEnabled();
}
