// Stand-in for the maker's cloud service: reads a device's time info (zone and summer time) from the in-memory cloud.
package com.cloud.buss.task;

import android.os.AsyncTask;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public class GetDeviceTimeInfoTask extends AsyncTask<String, Integer, Integer> {

    public interface GetDeviceTimeInfoListener {
        void onGetDeviceTimeInfoResult(int resultCode, DeviceEntity entity);
    }

    private final String sn;
    private final GetDeviceTimeInfoListener listener;
    private final DeviceEntity entity = new DeviceEntity();

    public GetDeviceTimeInfoTask(String sn, GetDeviceTimeInfoListener listener) {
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
            listener.onGetDeviceTimeInfoResult(resultCode, entity);
        }
    }
}
