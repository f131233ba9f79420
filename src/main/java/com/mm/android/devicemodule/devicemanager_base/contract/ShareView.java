/*
 * View contract for sharing screens. It receives a pair of ints, a ShareDCloudItem with an int
 * type and two Strings, Lists of AreaRoomBean and ShareFriendInfo, and an empty state.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ShareView extends IBaseView {

    void setShareRange(int i, int j);

    /**
     * code and channel are both Strings; only their position tells them apart.
     */
    void showShareCloudItem(int type, String code, String channel, ShareDCloudItem cap);

    void showShareRooms(List<AreaRoomBean> data);

    void showShareEmpty();

    void showShareFriends(List<ShareFriendInfo> data);
}
