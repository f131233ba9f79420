/*
 * Presenter contract for users and cards. User update and bind pass a DeviceEntity with an
 * ArcUserBean, and card loading and adding also start from a DeviceEntity. Getters return the
 * current user, device and card, and isCardValid reports a boolean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface UserCardPresenter extends IBasePresenter {
    void deleteUser(ArcUserBean mBean);
    void updateUser(DeviceEntity mDevice, ArcUserBean bean);
    void bindUser(DeviceEntity mDevice, ArcUserBean bean);
    ArcUserBean getUser();
    DeviceEntity getUserDevice();
    ArcCardBean getCard();
    boolean isCardValid();
    void loadCard(DeviceEntity mDevice);
    /**
     * cardNo and region are both Strings around a List of id Strings, so their positions must be
     * kept.
     */
    void addCard(DeviceEntity mDevice, String cardNo, List<String> mIds, String region);
}
