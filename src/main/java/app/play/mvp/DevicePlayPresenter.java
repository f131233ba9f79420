/*
 * Presenter contract adding a single DeviceEntity load step to the methods inherited from
 * IBasePresenter.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DevicePlayPresenter extends IBasePresenter {

    void loadDevice(DeviceEntity deviceEntity);

}
