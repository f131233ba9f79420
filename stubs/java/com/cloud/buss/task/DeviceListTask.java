// Stand-in for the maker's cloud service: fetches an account's device list from the in-memory cloud,
// for the account's session token only.
package com.cloud.buss.task;

import android.content.Context;
import android.os.AsyncTask;

import com.mm.android.saasmodule.provider.SaasCloud;

import java.util.List;

public class DeviceListTask extends AsyncTask<String, Integer, Integer> {

    public interface OnDeviceListListener {
        void onDeviceListResult(int resultCode, List<SaasCloud.CloudDevice> devices);
    }

    private final String userName;
    private final String token;
    private final OnDeviceListListener listener;
    private List<SaasCloud.CloudDevice> devices;

    public DeviceListTask(Context context, String userName, String token, OnDeviceListListener listener) {
        this.userName = userName;
        this.token = token;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        devices = SaasCloud.devicesOf(userName, token);
        return devices == null ? CloudTasks.FAILED : CloudTasks.SUCCESS;
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        if (listener != null) {
            listener.onDeviceListResult(resultCode, devices);
        }
    }
}
