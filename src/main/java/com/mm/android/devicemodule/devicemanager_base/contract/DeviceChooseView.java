/*
 * Device-picker view contract that shows either an empty state or a List of Device records.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceChooseView extends IBaseView {

    void showChooseEmpty();

    void showChooseDevices(List<Device> myDevices);
}
