/*
 * Runs BaseActivity's onCreate, then titles the screen with the account information string; the
 * class adds nothing else.
 */
package com.mm.android.phone.account;

import android.os.Bundle;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Account information of the signed-in user.
 */
public class UserAccountInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.uni_setting_account_info);
    }
}
