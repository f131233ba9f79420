package com.mm.android.messagemodule.common;

import android.os.AsyncTask;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import java.io.File;

import app.provider.ProviderLocator;

/**
 * Copies one alarm picture from the device, or from the cloud for an account device, into the face
 * picture folder, and reports its local path: null when it could not be read.
 */
abstract class AlarmPictureTask extends AsyncTask<Void, Void, String> {
    private static final int TIMEOUT = 10000;

    private final Device device;
    private final int alarmKey;
    private final String picKey;
    private final String eventTime;

    AlarmPictureTask(Device device, int alarmKey, String picKey, String eventTime) {
        this.device = device;
        this.alarmKey = alarmKey;
        this.picKey = picKey;
        this.eventTime = eventTime;
    }

    /** A picture already copied for the same alarm is not read again. */
    @Override
    protected String doInBackground(Void... params) {
        if (device == null || picKey == null || picKey.isEmpty() || "null".equals(picKey)) {
            return null;
        }
        File dir = new File(SDCardUtil.getFacePicPath());
        dir.mkdirs();
        String time = eventTime == null ? "" : eventTime.replaceAll("[^0-9]", "");
        File file = new File(dir, alarmKey + "_" + time + "_" + picKey.replaceAll("[^A-Za-z0-9._-]", "_"));
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        boolean done;
        try {
            if (device.getId() >= 1000000) {
                // Account devices carry their serial as the address.
                done = ProviderLocator.getSaasProvider().downloadAlarmPicture(device.getIp(), picKey,
                        file.getAbsolutePath(), TIMEOUT);
            } else {
                long handle = LoginModule.instance().getLoginHandle(device).handle;
                done = handle != 0 && INetSDK.DownloadRemoteFile(handle, picKey, file.getAbsolutePath(), TIMEOUT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            done = false;
        }
        return done && file.exists() ? file.getAbsolutePath() : null;
    }
}
