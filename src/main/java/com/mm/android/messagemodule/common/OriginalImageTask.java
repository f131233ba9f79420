package com.mm.android.messagemodule.common;

import com.mm.android.mobilecommon.entity.db.Device;

/**
 * Loads the original picture of one face alarm and reports its local path. Code 0 is success, -1 a
 * picture that could not be read.
 */
public class OriginalImageTask extends AlarmPictureTask {
    private final OriginalImageListener listener;

    public OriginalImageTask(Device device, int alarmKey, String picKey, String eventTime, OriginalImageListener listener) {
        super(device, alarmKey, picKey, eventTime);
        this.listener = listener;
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
