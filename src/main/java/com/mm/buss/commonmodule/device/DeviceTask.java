package com.mm.buss.commonmodule.device;

import android.os.AsyncTask;

import com.company.NetSDK.INetSDK;

/**
 * Runs a device request off the UI thread and reports it on the UI thread: a password reset
 * request for the device whose serial came from its reset code (the only type is "Pad"). The
 * result is 1 on success; otherwise the fail code is the SDK error in hex.
 */
public class DeviceTask extends AsyncTask<String, Void, Integer> {

    /** Receives the task result: 1 is success, and failCode then is null. */
    public interface Listener {
        void onResult(int resultCode, String failCode);
    }

    private final Listener listener;
    private final String password;
    private String failCode;

    public DeviceTask(Listener listener, String password, String type) {
        this.listener = listener;
        this.password = password;
    }

    @Override
    protected Integer doInBackground(String... params) {
        if (INetSDK.RequestPasswordReset(password)) {
            return 1;
        }
        failCode = Integer.toHexString(INetSDK.GetLastError());
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (listener != null) {
            listener.onResult(result, failCode);
        }
    }
}
