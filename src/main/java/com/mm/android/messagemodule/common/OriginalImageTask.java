package com.mm.android.messagemodule.common;

import android.os.AsyncTask;

import com.mm.android.mobilecommon.entity.db.Device;

/**
 * Loads the original picture of one face alarm and reports its local path. Code 0 is success, -1 a
 * picture that could not be read.
 */
public class OriginalImageTask extends AsyncTask<Void, Void, String> {
    private final Device device;
    private final int alarmKey;
    private final String picKey;
    private final String eventTime;
    private final OriginalImageListener listener;

    public OriginalImageTask(Device device, int alarmKey, String picKey, String eventTime, OriginalImageListener listener) {
        this.device = device;
        this.alarmKey = alarmKey;
        this.picKey = picKey;
        this.eventTime = eventTime;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        return AlarmPictureFetcher.fetch(device, alarmKey, picKey, eventTime);
    }

    @Override
    protected void onPostExecute(String path) {
        if (listener != null) {
            listener.onOriginalImageLoaded(path == null ? -1 : 0, path);
        }
    }

    public interface OriginalImageListener {
        void onOriginalImageLoaded(int code, String localPath);
    }
}
