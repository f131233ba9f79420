package com.mm.android.messagemodule.common;

import com.mm.android.mobilecommon.entity.db.Device;

/**
 * Loads the capture picture of one face alarm and reports its local path. Code 0 is success, -1 a
 * picture that could not be read.
 */
public class CaptureImageTask extends AlarmPictureTask {
    private final CaptureImageListener listener;

    public CaptureImageTask(Device device, int alarmKey, String picKey, String eventTime, CaptureImageListener listener) {
        super(device, alarmKey, picKey, eventTime);
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(String path) {
        if (listener != null) {
            listener.onCaptureImageLoaded(path == null ? -1 : 0, path);
        }
    }

    public interface CaptureImageListener {
        void onCaptureImageLoaded(int code, String localPath);
    }
}
