package com.mm.android.mobilecommon.cloud.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mm.android.mobilecommon.utils.MD5Helper;

import java.util.HashMap;
import java.util.Map;

/**
 * The local SQLite database. Each signed-in user has a database of their cloud devices,
 * channels, alarm parts and favourites groups; the devices added on the phone itself and their DDNS settings
 * live in one database shared by all users. Rows keep the entity as Gson JSON in "data",
 * beside the columns that queries select on.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String LOCAL_DB_NAME = "local_devices.db";

    static final String TABLE_DEVICE = "cloud_device";
    static final String TABLE_CHANNEL = "cloud_channel";
    static final String TABLE_ALARM_PART = "alarm_part";
    static final String TABLE_LOCAL_DEVICE = "local_device";
    public static final String TABLE_LOCAL_CHANNEL = "local_channel";
    static final String TABLE_DDNS_CONFIG = "ddns_config";
    public static final String TABLE_FAVORITE_GROUP = "favorite_group";

    private static final Map<String, DatabaseHelper> HELPERS = new HashMap<>();

    private DatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    /** The database of the given user's cloud data. */
    public static synchronized DatabaseHelper getHelper(Context context, String userName) {
        String name = "cloud_" + MD5Helper.encodeToLowerCase(userName == null ? "" : userName) + ".db";
        return helper(context, name);
    }

    /** The database of the devices added on this phone. */
    public static synchronized DatabaseHelper getLocalHelper(Context context) {
        return helper(context, LOCAL_DB_NAME);
    }

    private static DatabaseHelper helper(Context context, String name) {
        DatabaseHelper helper = HELPERS.get(name);
        if (helper == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            helper = new DatabaseHelper(app, name);
            HELPERS.put(name, helper);
        }
        return helper;
    }

    /** Closes every open database (on sign-out); the next access opens them again. */
    public static synchronized void clearHelper() {
        for (DatabaseHelper helper : HELPERS.values()) {
            helper.close();
        }
        HELPERS.clear();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DEVICE + " (sn TEXT PRIMARY KEY, id INTEGER, "
                + "device_type INTEGER, is_shared INTEGER, data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_CHANNEL + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "device_sn TEXT NOT NULL, num INTEGER NOT NULL, data TEXT NOT NULL, UNIQUE(device_sn, num))");
        db.execSQL("CREATE TABLE " + TABLE_ALARM_PART + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "device_sn TEXT NOT NULL, data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_LOCAL_DEVICE + " (id INTEGER PRIMARY KEY, sn TEXT, "
                + "type INTEGER, data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_LOCAL_CHANNEL + " (id INTEGER PRIMARY KEY, "
                + "device_id INTEGER NOT NULL, num INTEGER, data TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_DDNS_CONFIG + " (device_id INTEGER PRIMARY KEY, data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE_GROUP + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, dev_type INTEGER, channels TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
