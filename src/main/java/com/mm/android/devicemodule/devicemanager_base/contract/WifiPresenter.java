/*
 * Presenter contract that exposes a WifiInfo and an argument-free connect call.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface WifiPresenter extends IBasePresenter {
    WifiInfo getWifiInfo();

    void connectWifi();
}
