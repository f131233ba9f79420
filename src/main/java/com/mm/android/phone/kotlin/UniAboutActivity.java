/*
 * A base activity whose only step of its own is to set the about title after base creation.
 */
package com.mm.android.phone.kotlin;

import android.os.Bundle;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * About the app.
 */
public class UniAboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.uni_setting_about);
    }
}
