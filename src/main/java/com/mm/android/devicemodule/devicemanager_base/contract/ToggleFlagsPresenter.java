/*
 * Presenter contract that sets two boolean flags together or toggles them without arguments.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ToggleFlagsPresenter extends IBasePresenter {
    void setFlags(boolean title, boolean content);

    void toggleFlags();
}
