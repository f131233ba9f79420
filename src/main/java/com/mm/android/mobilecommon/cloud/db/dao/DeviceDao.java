/*
 * Reads and writes one user's cloud devices in that user's database, with one dao per user name
 * and null treated as the empty name. Lookups go through query, which filters on the plain sn, id,
 * device_type and is_shared columns, orders by id, and parses each row's data JSON into a
 * DeviceEntity. updateDevice writes those columns and the JSON in one row, so they stay in step.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One user's cloud devices in the local database. */
public class DeviceDao {

    private static final String TABLE = "cloud_device";
    /** Device types of door stations and doorbells. */
    private static final int[] DOOR_TYPES = {5, 6, 12};
    private static final Map<String, DeviceDao> INSTANCES = new HashMap<>();

    private final Context context;
    private final String userName;
    private final Gson gson = new Gson();

    private DeviceDao(Context context, String userName) {
        this.context = context;
        this.userName = userName;
    }

    public static synchronized DeviceDao getInstance(Context context, String userName) {
        String key = userName == null ? "" : userName;
        DeviceDao dao = INSTANCES.get(key);
        if (dao == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            dao = new DeviceDao(app, key);
            INSTANCES.put(key, dao);
        }
        return dao;
    }

    private SQLiteDatabase db() {
        // Looked up on each call, so after DatabaseHelper.clearHelper the next call opens the
        // database again.
        return DatabaseHelper.getHelper(context, userName).getWritableDatabase();
    }

    public DeviceEntity getDeviceBySN(String sn) {
        if (sn == null) {
            return null;
        }
        // sn is the primary key, so at most one row matches.
        List<DeviceEntity> list = query("sn = ?", new String[]{sn});
        return list.isEmpty() ? null : list.get(0);
    }

    public DeviceEntity getDeviceById(int id) {
        // id is not a key column, so if rows share an id, the first row the query returns is used.
        List<DeviceEntity> list = query("id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DeviceEntity> getDeviceList() {
        return query(null, null);
    }

    public List<DeviceEntity> getDoorDeviceList() {
        // Expands to device_type IN (?,?,?) with the values 5, 6 and 12.
        return query(typeIn(DOOR_TYPES), typeArgs(DOOR_TYPES));
    }

    /** The devices of the given types that are not shared with this user. */
    public List<DeviceEntity> getAllDeviceListWithNeedWithOutShared(int... types) {
        // With no types nothing can match, so no query is run.
        if (types.length == 0) {
            return new ArrayList<>();
        }
        // is_shared != 1 also drops rows whose is_shared is NULL, because the SQL comparison then
        // yields NULL.
        return query(typeIn(types) + " AND is_shared != 1", typeArgs(types));
    }

    /** Stores the device under its serial number, replacing the stored one. */
    public void updateDevice(DeviceEntity device) {
        // Without a serial number there is no primary key to store under, so the device is
        // skipped.
        if (device == null || device.getSN() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("sn", device.getSN());
        values.put("id", device.getId());
        values.put("device_type", device.getDeviceType());
        values.put("is_shared", device.getIsShared());
        values.put("data", gson.toJson(device));
        // CONFLICT_REPLACE removes the row with the same sn first, so the columns and the JSON are
        // replaced together.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private List<DeviceEntity> query(String selection, String[] args) {
        Cursor cursor = db().query(TABLE, new String[]{"data"}, selection, args, null, null, "id");
        List<DeviceEntity> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), DeviceEntity.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Example: types {5, 6} give device_type IN (?,?), and typeArgs gives {"5", "6"} to match.
     */
    private static String typeIn(int[] types) {
        StringBuilder sb = new StringBuilder("device_type IN (");
        for (int i = 0; i < types.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.append(')').toString();
    }

    private static String[] typeArgs(int[] types) {
        String[] args = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = String.valueOf(types[i]);
        }
        return args;
    }
}
