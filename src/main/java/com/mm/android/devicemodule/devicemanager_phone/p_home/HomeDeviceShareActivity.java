/*
 * Shows a screen whose only shown setup is the device-share title, applied after the base
 * activity's own creation.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.os.Bundle;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Sharing the user's devices.
 */
public class HomeDeviceShareActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.uni_setting_device_share);
    }
}
