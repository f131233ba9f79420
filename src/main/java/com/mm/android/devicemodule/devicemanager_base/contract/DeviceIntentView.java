/*
 * View contract adding one callback that hands an Android Intent to the view.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceIntentView extends IBaseView {
    void startIntent(Intent intent);
}
