/*
 * Presenter contract for device sharing. shareDevice takes a serial, an Android Context and a
 * ShareInfo. Friends are exposed both as an ArrayList and as a single ShareFriendInfo, and the
 * shared Device can be read back.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface SharePresenter extends IBasePresenter {
    void shareDevice(String sn, Context context, ShareInfo info);

    void removeShareFriend(ShareFriendInfo friend);

    boolean isShareEnabled();

    ArrayList<ShareFriendInfo> getShareFriends();

    ShareFriendInfo getShareFriend();

    Device getShareDevice();

    /**
     * cancelShare and setShareFlag name no target, so they act on whatever state the
     * implementation keeps.
     */
    void cancelShare();

    void setShareFlag(boolean flag);
}
