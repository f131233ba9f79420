/*
 * Builds a device-and-channel list from a CloudDataHelper model that is created once in the
 * constructor and is the presenter's only state. searchDevices walks every device the model
 * returns and keeps the qualifying ones. Each kept device is paired with the channels looked up by
 * its serial number, and the beans are returned in a freshly built list, so callers never share it
 * with the presenter.
 */
package app.mvp.presenter;

import app.contract.DeviceBeanView;
import app.contract.DeviceSearchPresenter;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.model.CloudDataHelper;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class DeviceBeanPresenter<T extends DeviceBeanView, F extends CloudDataHelper> extends
        BasePresenter<T> implements DeviceSearchPresenter {
    protected F model;

    public DeviceBeanPresenter(T view) {
        super(view);
        MethodTrace.begin(396);
        createModel();
        MethodTrace.end(396);
    }

    private void createModel() {
        MethodTrace.begin(397);
        model = (F) new CloudDataHelper();
        MethodTrace.end(397);
    }

    @Override
    public ArrayList<DeviceListBean> searchDevices(String keyword) {
        MethodTrace.begin(400);
        List<DeviceEntity> allDevices = model.getAllDevices();
        ArrayList<DeviceListBean> deviceListBeans = new ArrayList<>();
        for (int i = 0; i < allDevices.size(); i++) {
            DeviceEntity entity = allDevices.get(i);
            // Keeps only devices whose platform value is above 1 and whose name is non-null and
            // non-empty; the null test comes first so equals is never called on null.
            if (entity.getDevPlatform() > 1 && entity.getDeviceName() != null && !entity.getDeviceName().equals("")) {
                DeviceListBean listBean = new DeviceListBean();
                listBean.setDeviceEntity(allDevices.get(i));
                listBean.setChannelEntities(model.getChannelsBySn(allDevices.get(i).getSN()));
                // Drops beans whose channel lookup returned null, and skips any bean equal to one
                // already added, as judged by DeviceListBean.equals.
                if (!deviceListBeans.contains(listBean) && listBean.getChannelEntities() != null) {
                    deviceListBeans.add(listBean);
                }
            }
        }
        // Logs the final count, for example 3 after five devices of which two fail the filter.
        LogHelper.d("blue", "getDeviceListBeans = " + deviceListBeans.size(), null);
        MethodTrace.end(400);
        return deviceListBeans;
    }
}
