/*
 * Presenter contract for managing areas. Each operation takes its own request type:
 * ArcCreateAreaReq to create, ArcDeleteArcReq to delete, and an ArcDeviceReq with an AreaRoomBean
 * to move a device.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AreaPresenter extends IBasePresenter {

    void createArea(ArcCreateAreaReq area);

    void deleteArea(ArcDeleteArcReq area);

    /**
     * Both the device request and the destination room arrive in one call, so the caller must have
     * the target room beforehand.
     */
    void moveDeviceToRoom(ArcDeviceReq area, AreaRoomBean room);
}
