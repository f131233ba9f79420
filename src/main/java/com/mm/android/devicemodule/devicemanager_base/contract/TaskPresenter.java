/*
 * Presenter contract adding a single argument-free runTask call.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface TaskPresenter extends IBasePresenter {
    void runTask();
}
