/*
 * Creates one DeviceConfigManager on the first getInstance call, keeps it in a static field, and
 * forwards alarm configuration requests for a device and alarm input to the AlarmConfigRequester
 * singleton, wrapping each entry point in trace enter and exit calls.
 */
package com.mm.android.base.remoteconfig;

import com.mm.android.mobilecommon.entity.db.Device;

import modules.device.config.remote.alarm.AlarmConfigRequester;
import modules.device.config.remote.alarm.callback.AlarmConfigCallback;
import app.trace.MethodTrace;

public class DeviceConfigManager {
    private static DeviceConfigManager instance;

    public static DeviceConfigManager getInstance(){
        MethodTrace.enter(607);
        if(instance == null){
            instance = new DeviceConfigManager();
        }
        MethodTrace.exit(607);
        return instance;
    }

    /**
     * Only hands the device, alarm input index and callback on to AlarmConfigRequester; the result
     * reaches the caller through that callback, not through a return value.
     */
    public void requestAlarmConfig(Device device, int alarmIn, AlarmConfigCallback callback){
        MethodTrace.enter(609);
        AlarmConfigRequester.getInstance().getAlarmConfig(device, alarmIn, callback);
        MethodTrace.exit(609);
    }
}
