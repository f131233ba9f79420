package com.mm.android.base.mvp.model;

import android.content.Context;

import app.provider.impl.PasswordConfig;
import app.trace.MethodTrace;

public class ChangeAuthModeModel implements ChangeAuthModeContract {
    private Context context;

    public ChangeAuthModeModel(Context context) {
        this.context = context;
    }

    @Override
    public void changeAuthMode(int authMode) {
        // The instance comes from the context given at construction, and authMode is stored
        // unchecked, so any range rule belongs to PasswordConfig.
        MethodTrace.begin(365);
        PasswordConfig passwordConfig = PasswordConfig.getInstance(this.context);
        passwordConfig.setAuthMode(authMode);
        MethodTrace.end(365);
    }
}
