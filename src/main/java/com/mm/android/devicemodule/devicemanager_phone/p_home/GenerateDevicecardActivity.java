/*
 * Sets the window title to the device-card string when created; onCreate sets no content view and
 * reads no extras.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.os.Bundle;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Device-card export of the devices in extra "devices".
 */
public class GenerateDevicecardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.uni_setting_device_card);
    }
}
