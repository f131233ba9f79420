/*
 * Presenter contract around an int status code: set it, update it with a name, refresh, and read
 * two boolean states.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceStatusPresenter extends IBasePresenter {
    void setStatusCode(int code);

    boolean isStatusOn();

    void updateStatus(int code, String name);

    void refreshStatus();

    boolean isStatusBusy();
}
