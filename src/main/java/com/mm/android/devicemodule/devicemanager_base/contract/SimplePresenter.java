/*
 * Presenter contract adding a single argument-free runSimple call.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SimplePresenter extends IBasePresenter {
    void runSimple();
}
