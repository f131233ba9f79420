// Stand-in for the maker's cloud service: the shared work of the cloud task classes on the in-memory cloud.
package com.cloud.buss.task;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.saasmodule.provider.SaasCloud;

/** Cloud task helpers; 20000 is the cloud's success code. */
public final class CloudTasks {

    public static final int SUCCESS = 20000;
    public static final int FAILED = -1;

    private CloudTasks() {
    }

    static int readTimeInfo(String sn, DeviceEntity entity) {
        synchronized (SaasCloud.class) {
            SaasCloud.CloudDevice device = SaasCloud.getDevice(sn);
            if (device == null) {
                return FAILED;
            }
            entity.setAreaIndex(device.areaIndex);
            entity.setBeginSunTime(device.beginSumTime);
            entity.setEndSumTime(device.endSumTime);
            return SUCCESS;
        }
    }

    /** Stores the time info the app built into device (and its JSON form) on the cloud device. */
    public static int writeTimeInfo(String json, DeviceEntity entity) {
        synchronized (SaasCloud.class) {
            SaasCloud.CloudDevice device = SaasCloud.getDevice(entity.getSN());
            if (device == null) {
                return FAILED;
            }
            device.areaIndex = entity.getAreaIndex();
            device.beginSumTime = entity.getBeginSunTime();
            device.endSumTime = entity.getEndSumTime();
            device.timeInfoJson = json;
            return SUCCESS;
        }
    }
}
