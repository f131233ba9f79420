// Stand-in for the maker's cloud service: registers the app's push id with the in-memory cloud.
package com.cloud.buss.task;

import android.os.AsyncTask;

import com.mm.android.saasmodule.provider.SaasCloud;

public class SendPushIdTask extends AsyncTask<String, Integer, Integer> {

    public interface OnSendPushIdListener {
        void onSendPushIdResult(int resultCode);
    }

    private final String senderId;
    private final String pushToken;
    private final String clientId;
    private final long timeOffset;
    private final OnSendPushIdListener listener;

    public SendPushIdTask(String senderId, String pushToken, String clientId, long timeOffset, OnSendPushIdListener listener) {
        this.senderId = senderId;
        this.pushToken = pushToken;
        this.clientId = clientId;
        this.timeOffset = timeOffset;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        SaasCloud.registerPush(clientId, senderId, pushToken, String.valueOf(timeOffset));
        return CloudTasks.SUCCESS;
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        if (listener != null) {
            listener.onSendPushIdResult(resultCode);
        }
    }
}
