/*
 * SIM network view contract. It receives DeviceCaps, a boolean flag, an error message, a
 * hide-loading call and the ArcSIMNetWorkBean result, the bean family SimNetworkPresenter applies.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SimNetworkView extends IBaseView {

    void showSimCaps(DeviceCaps caps2);

    void setSimFlag(boolean platform);

    void showSimError(String msg);

    void hideSimLoading();

    void showSimNetwork(ArcSIMNetWorkBean result);
}
