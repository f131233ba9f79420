/*
 * Room-detail view contract: one AreaRoomBean to display, separate error, empty, saved and
 * hide-loading callbacks, and two Boolean switches.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface AreaRoomDetailView extends IBaseView {

    /**
     * The parameter is a boxed Boolean, as is setRoomVisible's, so null can be passed and unboxing
     * it would throw NullPointerException.
     */
    void setRoomFlag(Boolean editing);

    void showRoomDetail(AreaRoomBean mAreaRoomBean);

    void showRoomError();

    void showRoomEmpty();

    void setRoomVisible(Boolean haveEditRight);

    void showRoomSaved();

    void hideRoomLoading();
}
