/*
 * Supplies the device manager menu title for the base page's centred text.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The device manager page.
 */
public class DeviceManagerFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_menu_device_manager;
    }
}
