/*
 * Loads the alarm parts stored for one hub serial from the database of the user that the account
 * provider reports for type 3. Each row holds one part as JSON, and rows come back in insertion
 * order.
 */
package com.mm.db;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;

import java.util.ArrayList;
import java.util.List;

import app.provider.ProviderLocator;

/** Reads the signed-in user's alarm-hub parts from the local database. */
public class DbHelper {

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final DbHelper INSTANCE = new DbHelper();

    private final Gson gson = new Gson();

    public static DbHelper getInstance() {
        return INSTANCE;
    }

    /** The alarm parts of the hub with this serial number. */
    public List<AlarmPartEntity> getAlarmPartList(Context context, String deviceSn) {
        List<AlarmPartEntity> parts = new ArrayList<>();
        // A null serial gives an empty list without touching the database.
        if (deviceSn == null) {
            return parts;
        }
        // The user name picks which user's database file is opened, so parts stored under another
        // user are never seen.
        String user = ProviderLocator.getApiAccountCustomProvider().getUsername(3);
        // Ordering by _id keeps insertion order; the tests rely on it when they expect parts in
        // the order they were written.
        Cursor cursor = DatabaseHelper.getHelper(context, user).getReadableDatabase().query("alarm_part",
                new String[]{"data"}, "device_sn = ?", new String[]{deviceSn}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                // Only the data column is read, and each value is parsed as one AlarmPartEntity.
                parts.add(gson.fromJson(cursor.getString(0), AlarmPartEntity.class));
            }
        } finally {
            // The cursor is closed even if parsing a row throws.
            cursor.close();
        }
        return parts;
    }
}
