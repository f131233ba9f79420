/*
 * Declares view callbacks for setting up modes. It extends IBaseView with eight void methods.
 * These carry int channel ids, mode names, ArcDeviceAreaModeReq and ArcSetModeBean values, and a
 * List of Integer channels.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcModeView extends IBaseView {

    void showModeSaved();

    void showLoading();

    void setChannelMode(int mode, int id);

    void setModeName(String name, int id);

    /**
     * The int index goes before the request object, so one area-mode request is handed over per
     * channel position.
     */
    void setAreaModeForChannel(int index, ArcDeviceAreaModeReq mode);

    void updateModeBean(String mode, ArcSetModeBean name);

    /**
     * The channels list sits between two String parameters of the same type, so swapped strings
     * still compile; argument order is the only guard.
     */
    void applyModeChannels(String bean, List<Integer> channels, String mode);

    void saveModeBean(String bean, ArcSetModeBean mode);
}
