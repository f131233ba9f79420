/*
 * Collects the devices a list view needs into a list of device-and-channel beans that the
 * presenter keeps. The list starts empty in the constructor. Either dispatchIntentData or
 * dispatchBundleData fills it, and both run the same loop over the model's getNeedDevices: each
 * device with a platform value above 1 is wrapped with the channels found by its serial number and
 * appended. loadDeviceList hands back the held list itself, so callers see later additions.
 */
package app.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import app.contract.CloudDeviceListPresenter;
import app.contract.DeviceListView;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.model.CloudDataModel;
import com.mm.android.base.mvp.model.CloudDataSource;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPresenter<T extends DeviceListView, F extends CloudDataSource> extends BasePresenter<T> implements CloudDeviceListPresenter {
    protected F model;
    /**
     * Created before createModel and never cleared here, so entries accumulate across every intent
     * and bundle dispatch.
     */
    private List<DeviceListBean> deviceList;

    public DeviceListPresenter(T mView) {
        super(mView);
        MethodTrace.begin(402);
        deviceList = new ArrayList<>();
        createModel();
        MethodTrace.end(402);
    }

    @Override
    public List<DeviceListBean> loadDeviceList() {
        return deviceList;
    }

    protected void createModel() {
        MethodTrace.begin(403);
        model = (F) new CloudDataModel();
        MethodTrace.end(403);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        MethodTrace.begin(405);
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            String moduleName = bundle.getString("module");
        }
        // Runs whether or not the bundle is null, so the list is filled even without a bundle.
        List<DeviceEntity> allDevices = model.getNeedDevices();
        for (int i = 0; i < allDevices.size(); i++) {
            DeviceEntity entity = allDevices.get(i);
            if (entity.getDevPlatform() > 1) {
                DeviceListBean listBean = new DeviceListBean();
                listBean.setDeviceEntity(allDevices.get(i));
                listBean.setChannelEntities(model.getChannelsBySn(allDevices.get(i).getSN()));
                // The contains check, which goes by DeviceListBean.equals, is what keeps a second
                // dispatch from re-adding devices already collected; unlike searchDevices in
                // DeviceBeanPresenter, beans with null channels are kept.
                if (!deviceList.contains(listBean)) {
                    deviceList.add(listBean);
                }
            }
        }
        MethodTrace.end(405);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        MethodTrace.begin(404);
        super.dispatchIntentData(intent);
        if (intent != null) {
            String moduleName = intent.getStringExtra("module");
        }
        List<DeviceEntity> allDevices = model.getNeedDevices();
        for (int i = 0; i < allDevices.size(); i++) {
            DeviceEntity entity = allDevices.get(i);
            // Same filter as the bundle path: only the platform value is checked, not the name.
            if (entity.getDevPlatform() > 1) {
                DeviceListBean listBean = new DeviceListBean();
                listBean.setDeviceEntity(allDevices.get(i));
                listBean.setChannelEntities(model.getChannelsBySn(allDevices.get(i).getSN()));
                if (!deviceList.contains(listBean)) {
                    deviceList.add(listBean);
                }
            }
        }
        MethodTrace.end(404);
    }
}
