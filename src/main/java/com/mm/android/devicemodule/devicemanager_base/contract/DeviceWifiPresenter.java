/*
 * Device Wi-Fi presenter contract. It exposes the DeviceEntity, the current CurWifiInfo and a
 * selected WifiInfo, stores a WifiInfo, and opens settings given an Android Context.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceWifiPresenter extends IBasePresenter {
    DeviceEntity getDeviceEntity();

    void openWifiSettings(Context context);

    CurWifiInfo getCurWifiInfo();

    WifiInfo getSelectedWifi();

    void saveWifiInfo(WifiInfo wifi);
}
