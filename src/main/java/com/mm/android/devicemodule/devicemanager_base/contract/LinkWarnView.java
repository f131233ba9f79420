/*
 * Linked-warning view contract that shows DeviceCaps and a LinkWarnBean, with an argument-free
 * call to hide.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface LinkWarnView extends IBaseView {

    void showWarnCaps(DeviceCaps caps);

    void showLinkWarn(LinkWarnBean warn);

    void hideWarn();
}
