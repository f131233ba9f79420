package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the devices added on this phone from the local database on a background thread. Each
 * reply is message what 1 with the list as obj.
 */
public class DeviceManagerModel {
    /** Device types kept in the local database: plain devices, door devices and alarm boxes. */
    private static final int[] DEVICE_TYPES = {0, 1, 2, 3};

    private final RxThread thread = new RxThread();

    public void getDevicesByType(final DeviceConstantHelper.DeviceType type, final boolean refresh, final Handler handler) {
        thread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<Device> devices = new ArrayList<>();
                for (int deviceType : DEVICE_TYPES) {
                    devices.addAll(DeviceManager.instance().getAllDevice(deviceType));
                }
                handler.obtainMessage(1, devices).sendToTarget();
            }
        });
    }

    public void updateDeviceList(final List<Device> devices, final Handler handler) {
        thread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, new ArrayList<>(devices)).sendToTarget();
            }
        });
    }
}
