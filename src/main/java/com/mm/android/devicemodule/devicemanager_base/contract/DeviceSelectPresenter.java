/*
 * Presenter contract to select a device by String code, read back the selected Device and confirm
 * the choice.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceSelectPresenter extends IBasePresenter {

    void selectDeviceById(String code);

    Device getSelectedDevice();

    void confirmSelect();
}
