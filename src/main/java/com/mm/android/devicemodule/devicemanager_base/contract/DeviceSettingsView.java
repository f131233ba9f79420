/*
 * View contract that mostly answers the presenter's questions. It returns channel count, serial,
 * key, IP, model, name, switch mode and version code, and answers boolean state queries. It also
 * receives DeviceCaps and a List of ArcSIAProtocolBean to show, plus refresh.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceSettingsView extends IBaseView {
    int getChannelCount();

    String getDeviceSerial();

    String getKey();

    String getDeviceIp();

    void refresh();

    boolean isSupportCloud();

    void showDeviceCaps(DeviceCaps caps);

    String getDeviceModel();

    void showProtocolList(List<ArcSIAProtocolBean> protocols);

    boolean isOnline();

    String getDeviceName();

    int getSwitchMode();

    int getVersionCode();

    boolean isLocked();

    boolean isRecordEnabled();

    /**
     * Write side paired with isRecordEnabled; the only setter in this contract.
     */
    void setRecordEnabled(boolean enable);

    boolean isAlarmEnabled();
}
