package com.mm.android.messagemodule.common;

import com.mm.android.mobilecommon.entity.db.Device;

/**
 * Loads the base (database) picture of one face alarm and reports its local path. Code 0 is success, -1 a
 * picture that could not be read.
 */
public class BaseImageTask extends AlarmPictureTask {
    private final BaseImageListener listener;

    public BaseImageTask(Device device, int alarmKey, String picKey, String eventTime, BaseImageListener listener) {
        super(device, alarmKey, picKey, eventTime);
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(String path) {
        if (listener != null) {
            listener.onBaseImageLoaded(path == null ? -1 : 0, path);
        }
    }

    public interface BaseImageListener {
        void onBaseImageLoaded(int code, String localPath);
    }
}
