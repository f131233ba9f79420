/*
 * Ringtone view contract that sets a name with a boolean result, shows a RingstoneConfig, or shows
 * an empty state.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RingtoneView extends IBaseView {
    void setRingtoneName(String name, boolean result);
    void showRingtoneConfig(RingstoneConfig config);
    void showRingtoneEmpty();
}
