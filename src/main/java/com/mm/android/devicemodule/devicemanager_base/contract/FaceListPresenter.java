/*
 * Presenter contract for a face list that takes a List of entity ChannelItem, the same type
 * ChannelListView shows. It refreshes, selects by int index and reports an int count.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface FaceListPresenter extends IBasePresenter {
    void setFaceList(List<com.mm.android.devicemodule.devicemanager_base.entity.ChannelItem> faceList);

    void refreshFaceList();

    void selectFace(int index);

    int getFaceCount();
}
