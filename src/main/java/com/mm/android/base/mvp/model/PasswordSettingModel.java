/*
 * Reads and writes password settings by passing each call to the PasswordConfig instance for the
 * stored context. Nothing is cached here: each method fetches PasswordConfig.getInstance(mContext)
 * and calls one getter or setter between paired MethodTrace calls.
 */
package com.mm.android.base.mvp.model;

import android.content.Context;

import app.trace.MethodTrace;

import app.provider.impl.PasswordConfig;

/**
 * MVP,Model,负责直接操作数据类
 * 仅仅需要专注提供数据,并不需要关注界面相关逻辑
 */
public class PasswordSettingModel implements PasswordSettingDataSource{

    /**
     * Only used to obtain PasswordConfig on each call.
     */
    private Context mContext;

    public PasswordSettingModel(Context context) {
        mContext = context;
    }

    @Override
    public void setPasswordLevel(int level) {
        MethodTrace.B(417);
        // The level is stored through setOpen, and getPasswordLevel reads it back through getOpen.
        PasswordConfig.getInstance(mContext).setOpen(level);
        MethodTrace.F(417);
    }

    @Override
    public int getPasswordLevel() {
        MethodTrace.B(420);
        int level = PasswordConfig.getInstance(mContext).getOpen();
        MethodTrace.F(420);
        return level;
    }

    @Override
    public void setPassword(String password) {
        MethodTrace.B(415);
        PasswordConfig.getInstance(mContext).setPassword(password);
        MethodTrace.F(415);
    }

    @Override
    public int getPasswordRetryCount() {
        MethodTrace.B(416);
        int retryCount = PasswordConfig.getInstance(mContext).getOpen();
        MethodTrace.F(416);
        return retryCount;
    }

    @Override
    public String getPassword() {
        MethodTrace.B(414);
        String password = PasswordConfig.getInstance(mContext).getPassword();
        MethodTrace.F(414);
        return password;
    }

    @Override
    public void setPasswordEnabled(boolean enabled) {
        MethodTrace.B(419);
        // Stored through setAes. isPasswordSet reads the same flag back through isAes, so it
        // reports the last value given here rather than whether a password string exists.
        PasswordConfig.getInstance(mContext).setAes(enabled);
        MethodTrace.F(419);
    }

    @Override
    public boolean isPasswordSet() {
        MethodTrace.B(418);
        boolean isSet = PasswordConfig.getInstance(mContext).isAes();
        MethodTrace.F(418);
        return isSet;
    }
}
