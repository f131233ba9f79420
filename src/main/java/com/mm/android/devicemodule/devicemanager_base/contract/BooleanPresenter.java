/*
 * Presenter contract adding one boolean setter, setEnabled, to IBasePresenter.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface BooleanPresenter extends IBasePresenter {
    void setEnabled(boolean enable);
}
