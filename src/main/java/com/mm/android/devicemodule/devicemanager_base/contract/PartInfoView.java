/*
 * View contract that shows either an ArcPartInfo or an empty state.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PartInfoView extends IBaseView {
    void showPartInfo(ArcPartInfo partInfo);

    void showEmpty();
}
