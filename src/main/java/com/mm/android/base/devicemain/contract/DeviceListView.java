/*
 * Declares the one view callback, which gets the list to display and the originally loaded list.
 */
package com.mm.android.base.devicemain.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceListView extends IBaseView {
    void showDeviceList(List<Device> deviceList, List<Device> orginDevices);
}
