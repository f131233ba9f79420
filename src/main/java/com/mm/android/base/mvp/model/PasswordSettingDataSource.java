/*
 * Declares reads and writes of the stored password, its level and its enabled flag, plus a read of
 * the retry count.
 */
package com.mm.android.base.mvp.model;

/**
 * Stored password-protection values.
 */
public interface PasswordSettingDataSource {
    void setPasswordLevel(int level);

    int getPasswordLevel();

    void setPassword(String password);

    int getPasswordRetryCount();

    String getPassword();

    void setPasswordEnabled(boolean enabled);

    boolean isPasswordSet();
}
