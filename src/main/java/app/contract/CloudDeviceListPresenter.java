/*
 * Presenter contract whose one method loads and returns a list of DeviceListBean entries.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface CloudDeviceListPresenter extends IBasePresenter {
    List<DeviceListBean> loadDeviceList();
}
