/*
 * Adds to IBaseView a single callback that delivers a boolean result.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface BooleanView extends IBaseView {
    void setResult(boolean result);
}
