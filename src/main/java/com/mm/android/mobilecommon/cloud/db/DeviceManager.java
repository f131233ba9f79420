/*
 * Reads the devices added on this phone from the shared local database, and reads and writes their
 * DDNS settings there. Rows keep Gson JSON in a data column, which is parsed back into Device or
 * DDNSConfig. getDeviceByID is the one path that leaves this database: large ids are looked up
 * among the signed-in user's cloud devices instead.
 */
package com.mm.android.mobilecommon.cloud.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;

import java.util.ArrayList;
import java.util.List;

import app.provider.ProviderLocator;

/** The devices added on this phone, and their DDNS settings, in the local database. */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    private final Gson gson = new Gson();

    public static DeviceManager instance() {
        return INSTANCE;
    }

    /**
     * Called on each access. DatabaseHelper keeps one helper per database name, so the same
     * database is reused.
     */
    private SQLiteDatabase db() {
        Context context = ProviderLocator.getAppProvider().getAppContext();
        return DatabaseHelper.getLocalHelper(context).getWritableDatabase();
    }

    /** Ids from 1000000 up name the signed-in user's cloud device with the id less 1000000. */
    public Device getDeviceByID(int id) {
        // Example: id 1000005 reads cloud device 5 through DeviceDao and converts it with
        // toDevice, while id 999999 is read from the local table.
        if (id >= 1000000) {
            Context context = ProviderLocator.getAppProvider().getAppContext();
            DeviceEntity entity = DeviceDao.getInstance(context,
                    ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDeviceById(id - 1000000);
            return entity == null ? null : entity.toDevice();
        }
        return first(db().query(DatabaseHelper.TABLE_LOCAL_DEVICE, new String[]{"data"},
                "id = ?", new String[]{String.valueOf(id)}, null, null, null));
    }

    public Device getDeviceBySN(String sn) {
        if (sn == null) {
            return null;
        }
        return first(db().query(DatabaseHelper.TABLE_LOCAL_DEVICE, new String[]{"data"},
                "sn = ?", new String[]{sn}, null, null, "id"));
    }

    /** The device that the local channel with this id belongs to. */
    public Device getDeviceByChannelID(int channelId) {
        // Joins the channel's device_id to the device's id. An unknown channel id gives null.
        return first(db().rawQuery("SELECT d.data FROM " + DatabaseHelper.TABLE_LOCAL_DEVICE + " d JOIN "
                + DatabaseHelper.TABLE_LOCAL_CHANNEL + " c ON c.device_id = d.id WHERE c.id = ?",
                new String[]{String.valueOf(channelId)}));
    }

    /** The devices of one type (0 plain devices, 1 door devices, 2 and 3 alarm boxes). */
    public List<Device> getAllDevice(int type) {
        // Gives an empty list, never null, when no device has this type.
        Cursor cursor = db().query(DatabaseHelper.TABLE_LOCAL_DEVICE, new String[]{"data"},
                "type = ?", new String[]{String.valueOf(type)}, null, null, "id");
        List<Device> devices = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Each row is parsed into a fresh Device, so changing it does not change the
                // stored row.
                devices.add(gson.fromJson(cursor.getString(0), Device.class));
            }
        } finally {
            cursor.close();
        }
        return devices;
    }

    /** The DDNS settings stored for the device (at most one); empty when none. */
    public List<DDNSConfig> queryDDNSConfigByDevice(Device device) {
        List<DDNSConfig> configs = new ArrayList<>();
        if (device == null) {
            return configs;
        }
        // device_id is the table's primary key, so at most one row matches.
        Cursor cursor = db().query(DatabaseHelper.TABLE_DDNS_CONFIG, new String[]{"data"},
                "device_id = ?", new String[]{String.valueOf(device.getId())}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                configs.add(gson.fromJson(cursor.getString(0), DDNSConfig.class));
            }
        } finally {
            cursor.close();
        }
        return configs;
    }

    /** Stores config as the device's DDNS settings, replacing what was there. */
    public void insertOrUpdateDDNSConfig(Device device, DDNSConfig config) {
        if (device == null || config == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("device_id", device.getId());
        values.put("data", gson.toJson(config));
        // CONFLICT_REPLACE removes the row with the same device_id and inserts the new one, so a
        // second call replaces the settings and never duplicates them.
        db().insertWithOnConflict(DatabaseHelper.TABLE_DDNS_CONFIG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteDDNSConfigByDevice(Device device) {
        if (device == null) {
            return;
        }
        db().delete(DatabaseHelper.TABLE_DDNS_CONFIG, "device_id = ?", new String[]{String.valueOf(device.getId())});
    }

    /**
     * Parses the first row's data column, or gives null for an empty cursor. The cursor is closed
     * in every case, even if parsing throws.
     */
    private Device first(Cursor cursor) {
        try {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), Device.class) : null;
        } finally {
            cursor.close();
        }
    }
}
