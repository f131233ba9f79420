/*
 * Presenter contract adding one method that takes a new name String.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceStringPresenter extends IBasePresenter {
    void updateName(String name);
}
