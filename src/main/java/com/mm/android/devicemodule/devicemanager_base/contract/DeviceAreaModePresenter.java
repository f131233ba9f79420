/*
 * Presenter contract for area modes. It selects an area by String, sets and saves
 * ArcDeviceAreaModeReq values, queries by device id, submits area details as four Strings and
 * reports support as a boolean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceAreaModePresenter extends IBasePresenter {

    void selectArea(String area);

    void setAreaMode(ArcDeviceAreaModeReq mode);

    void queryAreaMode(String deviceId);

    /**
     * All four parameters are Strings, so the compiler cannot catch a misordered deviceId, areaId,
     * areaName or desc.
     */
    void submitAreaInfo(String deviceId, String areaId, String areaName, String desc);


    void saveAreaMode(ArcDeviceAreaModeReq mode);

    boolean isAreaModeSupported();
}
