// Stand-in for the maker's cloud service: reads a device's time zone and summer time from the in-memory cloud.
package com.cloud.buss.task;

import android.os.AsyncTask;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public class GetDeviceTimeZoneTask extends AsyncTask<String, Integer, Integer> {

    public interface GetDeviceTimeZoneListener {
        void onGetDeviceTimeZoneResult(int resultCode, DeviceEntity entity);
    }

    private final String sn;
    private final GetDeviceTimeZoneListener listener;
    private final DeviceEntity entity = new DeviceEntity();

    public GetDeviceTimeZoneTask(String sn, GetDeviceTimeZoneListener listener) {
        this.sn = sn;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        return CloudTasks.readTimeInfo(sn, entity);
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        if (listener != null) {
            listener.onGetDeviceTimeZoneResult(resultCode, entity);
        }
    }
}
