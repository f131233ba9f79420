/*
 * View contract for a device-info screen that receives an ArcDeviceInfo to show and has calls to
 * show and hide loading.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ArcDeviceInfoView extends IBaseView {
    void hideLoading();
    void showDeviceInfo(ArcDeviceInfo data);
    void showDeviceLoading();
}
