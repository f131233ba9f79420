/*
 * Presenter contract whose one method takes a string and returns an ArrayList of DeviceListBean
 * entries.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceSearchPresenter extends IBasePresenter {
    ArrayList<DeviceListBean> searchDevices(String str);
}
