/*
 * Loads devices of one type from a DeviceManagerModel and keeps them as the original list. It then
 * hands the list to the model for updating and shows the updated list beside the original. Both
 * steps reply through DHBaseHandler callbacks bound to the view. originDevices is filled only by
 * loadDevicesByType, so calling refreshDeviceList alone shows an empty original list.
 */
package com.mm.android.base.devicemain.navigation;

import android.os.Message;

import com.mm.android.base.devicemain.contract.DeviceTypePresenter;
import com.mm.android.base.devicemain.contract.DeviceListView;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceManagerModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPresenter<T extends DeviceListView, M extends DeviceManagerModel> extends BasePresenter<T> implements DeviceTypePresenter {
    private M model;
    private List<Device> devices;
    private List<Device> originDevices;

    public DeviceListPresenter(T tView) {
        super(tView);
        // The model is always a plain DeviceManagerModel, cast unchecked to M whatever M is
        // declared as.
        model = (M) new DeviceManagerModel();
        devices = new ArrayList<>();
        originDevices = new ArrayList<>();
    }

    public void refreshDeviceList(List<Device> deviceList) {
        DHBaseHandler callBackHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Replaces the devices reference with the list object the model posted;
                        // originDevices keeps the loaded entries.
                        devices = (ArrayList<Device>) msg.obj;
                        DeviceListPresenter.this.mView.get().showDeviceList(devices, originDevices);
                        break;
                    // Any other message shows the current lists unchanged.
                    default:
                        DeviceListPresenter.this.mView.get().showDeviceList(devices, originDevices);
                }
            }
        };
        model.updateDeviceList(deviceList, callBackHandler);
    }

    @Override
    public void loadDevicesByType(DeviceConstantHelper.DeviceType type) {
        DHBaseHandler callBackHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Both lists are cleared before the result is checked, so a failed load shows two
                // empty lists.
                devices.clear();
                originDevices.clear();

                switch (msg.what) {
                    case 1:
                        List<Device> list = (List<Device>) msg.obj;
                        // The two lists hold the same Device objects but are separate lists, so
                        // the refresh can replace devices without touching originDevices.
                        originDevices.addAll(list);
                        devices.addAll(list);
                        LogUtil.d("jsmith", "getDeviceDataByType orginDevices" + originDevices.size() + "--" + devices.size());
                        // The devices list itself goes to the model, and the answer arrives in
                        // refreshDeviceList's handler.
                        refreshDeviceList(devices);
                        break;
                    default:
                        DeviceListPresenter.this.mView.get().showDeviceList(devices, originDevices);
                        break;
                }
            }
        };
        model.getDevicesByType(type, false, callBackHandler);
    }
}
