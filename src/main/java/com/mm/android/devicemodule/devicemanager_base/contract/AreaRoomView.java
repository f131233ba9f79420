/*
 * Room-list view contract that restores state from an Android Bundle and shows a loading state, an
 * empty state or a List of AreaRoomBean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.os.Bundle;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AreaRoomView extends IBaseView {

    void restoreState(Bundle savedInstanceState);

    void showAreaLoading();

    void showAreaEmpty();

    void showAreaRooms(List<AreaRoomBean> data);
}
