/*
 * Wi-Fi password view contract that shows a name, a CurWifiInfo or a name-password pair. getPwd
 * returns a String back to the presenter.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface WifiPwdView extends IBaseView {
    void showWifiName(String name);
    void showWifiInfo(CurWifiInfo wifiinfo);
    void showWifiCredentials(String name, String pwd);
    String getPwd();
}
