/*
 * Wi-Fi list view contract: an int signal level, a List of WifiInfo, the current CurWifiInfo,
 * connection progress and a password pair.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface WifiListView extends IBaseView {
    void showSignal(int level);
    void showWifiList(List<WifiInfo> wifiList);
    void showCurWifi(CurWifiInfo cur);
    /**
     * Connection progress arrives as a String, a connecting boolean and an int status.
     */
    void showWifiConnecting(String filename, boolean connecting, int status);
    void showWifiPassword(String pwd, String caf);
}
