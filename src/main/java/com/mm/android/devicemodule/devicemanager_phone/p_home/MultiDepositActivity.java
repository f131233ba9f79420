/*
 * Shows a screen whose only shown setup is the multi-deposit title, applied after the base
 * activity finishes its own creation.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.os.Bundle;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Batch deposit of the devices in extra "devices".
 */
public class MultiDepositActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.uni_setting_multi_deposit);
    }
}
