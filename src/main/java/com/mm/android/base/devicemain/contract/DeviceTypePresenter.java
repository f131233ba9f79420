/*
 * Declares one presenter operation, loading devices by DeviceConstantHelper.DeviceType, which
 * DeviceListPresenter implements.
 */
package com.mm.android.base.devicemain.contract;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceTypePresenter extends IBasePresenter {
    void loadDevicesByType(DeviceConstantHelper.DeviceType type);
}
