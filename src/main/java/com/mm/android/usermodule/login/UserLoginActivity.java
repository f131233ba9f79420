/*
 * Account login screen; shown here, it only sets its title after the base activity's setup.
 */
package com.mm.android.usermodule.login;

import android.os.Bundle;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Account login, routed at /UserModule/activity/UserLoginActivity.
 */
public class UserLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTitle with a resource id, run after super.onCreate so the base class has already
        // built the screen.
        setTitle(R.string.uni_setting_login);
    }
}
