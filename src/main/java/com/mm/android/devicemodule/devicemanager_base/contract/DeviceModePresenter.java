/*
 * Presenter contract that exposes an ArrayList of Device and an int mode, and has an argument-free
 * reload.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceModePresenter extends IBasePresenter {
    ArrayList<Device> getDevices();

    void reloadModes();

    int getMode();
}
