package com.mm.android.messagemodule.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.db.MessageDatabase;

import java.util.Map;

/**
 * The push messages kept for each device: the "::" records in prefs "pushMessage" (field 1 is the
 * device id) and their entries in MessageDatabase.
 */
public class PushMessageManager {
    private static PushMessageManager instance;
    private final Context context;

    private PushMessageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushMessageManager(context);
        }
        return instance;
    }

    /**
     * Deletes every kept message of the device.
     */
    public void deleteDeviceMessages(int deviceId) {
        SharedPreferences prefs = context.getSharedPreferences("pushMessage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                String[] fields = ((String) entry.getValue()).split("::");
                if (fields.length > 1 && String.valueOf(deviceId).equals(fields[1])) {
                    editor.remove(entry.getKey());
                }
            }
        }
        editor.commit();
        MessageDatabase.getInstance().deleteByDeviceId(deviceId);
    }
}
