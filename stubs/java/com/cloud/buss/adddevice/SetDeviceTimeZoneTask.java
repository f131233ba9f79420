// Stand-in for the maker's cloud service: writes a device's time zone and summer time to the in-memory cloud.
package com.cloud.buss.adddevice;

import android.os.AsyncTask;

import com.cloud.buss.task.CloudTasks;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public class SetDeviceTimeZoneTask extends AsyncTask<String, Integer, Integer> {

    public interface OnSetDeviceTimeZoneListener {
        void onSetDeviceTimeZoneResult(int result);
    }

    private final String json;
    private final DeviceEntity device;
    private final OnSetDeviceTimeZoneListener listener;

    public SetDeviceTimeZoneTask(String json, DeviceEntity device, OnSetDeviceTimeZoneListener listener) {
        this.json = json;
        this.device = device;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        return CloudTasks.writeTimeInfo(json, device);
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (listener != null) {
            listener.onSetDeviceTimeZoneResult(result);
        }
    }
}
