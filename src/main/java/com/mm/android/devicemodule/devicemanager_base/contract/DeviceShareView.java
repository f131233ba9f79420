/*
 * Sharing view contract. It shows a result made of an int flag and three Strings, a link and a
 * ShareFriendInfo, can start an Intent and finish. getDeposit hands a DeviceDepositBean from the
 * mvp.presenter package back to the presenter.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Intent;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceDepositBean;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceShareView extends IBaseView {

    void showShareResult(int flag, String uuid, String share, String open);

    void showShareLink(String link);

    void startShareIntent(Intent intent);

    void showShareFriend(ShareFriendInfo info);

    void finishShare();

    DeviceDepositBean getDeposit();

}
