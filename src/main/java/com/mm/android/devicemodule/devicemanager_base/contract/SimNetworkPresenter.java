/*
 * SIM network presenter contract: toggle with a boolean, query status, reset, and apply three
 * ArcSIMNetWorkBean.ArcSIMBean values in one call.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SimNetworkPresenter extends IBasePresenter {

    void setSimEnabled(boolean on);

    void querySimStatus();

    void resetSim();

    /**
     * All three parameters share the nested ArcSIMBean type, so argument order is the only thing
     * distinguishing them.
     */
    void applySimBeans(ArcSIMNetWorkBean.ArcSIMBean simOne, ArcSIMNetWorkBean.ArcSIMBean simTwo, ArcSIMNetWorkBean.ArcSIMBean simTree);
}
