package com.mm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mm.android.direct.gdmssphone.MyApplication;

/**
 * The push messages the app has handled. Each "::" record gets an alarm key, the number under
 * which its pictures are kept, and is filed under its device id (field 1).
 */
public class MessageDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "alarm_message";
    private static MessageDatabase instance;

    private MessageDatabase(Context context) {
        super(context, "message.db", null, 1);
    }

    public static synchronized MessageDatabase getInstance() {
        if (instance == null) {
            instance = new MessageDatabase(MyApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (alarm_key INTEGER PRIMARY KEY AUTOINCREMENT, device_id INTEGER, message TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The alarm key of msg. A record seen for the first time is added and gets the next key.
     */
    public synchronized int getAlarmKey(String msg) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"alarm_key"}, "message = ?", new String[]{msg}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("device_id", Integer.parseInt(msg.split("::")[1]));
        values.put("message", msg);
        return (int) db.insertOrThrow(TABLE, null, values);
    }

    /**
     * Removes every record of the device.
     */
    public synchronized int deleteByDeviceId(int deviceId) {
        return getWritableDatabase().delete(TABLE, "device_id = ?", new String[]{String.valueOf(deviceId)});
    }
}
