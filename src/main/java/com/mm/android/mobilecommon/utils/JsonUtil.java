package com.mm.android.mobilecommon.utils;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON bodies sent to the cloud. */
public class JsonUtil {

    /** The device time settings: time zone, area index and summer time begin/end ("" when off). */
    public static String makeDeviceTimeInfo(DeviceEntity device) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("deviceId", device.getSN());
        json.put("timeZone", device.getTimeZone());
        json.put("areaIndex", device.getAreaIndex());
        json.put("beginSunTime", device.getBeginSunTime());
        json.put("endSunTime", device.getEndSumTime());
        return json.toString();
    }
}
