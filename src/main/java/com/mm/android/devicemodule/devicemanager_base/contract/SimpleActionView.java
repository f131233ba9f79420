/*
 * View contract with two argument-free calls, one to run and one to reset.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SimpleActionView extends IBaseView {
    void runSimpleAction();
    void resetSimpleAction();
}
