package com.mm.android.base.mvp.model;

/**
 * Stores the chosen auth mode.
 */
public interface ChangeAuthModeContract {
    void changeAuthMode(int authMode);
}
