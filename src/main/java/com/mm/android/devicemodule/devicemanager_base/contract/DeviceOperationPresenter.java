/*
 * Presenter contract where loading and deleting a device take a serial String, and scan start,
 * scan stop and reload take no arguments.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceOperationPresenter extends IBasePresenter {
    void loadDevice(String sn);
    void deleteDevice(String sn);
    void startScan();
    void stopScan();
    void reloadDevices();
}
