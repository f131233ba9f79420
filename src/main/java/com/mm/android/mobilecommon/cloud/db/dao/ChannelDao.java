/*
 * Reads one user's cloud channels from that user's database. getInstance keeps one dao per user
 * name, treating null as the empty name. Every lookup goes through query, which parses each row's
 * JSON into a ChannelEntity and orders the results by channel number.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One user's cloud channels in the local database. */
public class ChannelDao {

    private static final String TABLE = "cloud_channel";
    private static final Map<String, ChannelDao> INSTANCES = new HashMap<>();

    private final Context context;
    private final String userName;
    private final Gson gson = new Gson();

    private ChannelDao(Context context, String userName) {
        this.context = context;
        this.userName = userName;
    }

    public static synchronized ChannelDao getInstance(Context context, String userName) {
        String key = userName == null ? "" : userName;
        ChannelDao dao = INSTANCES.get(key);
        if (dao == null) {
            // The application context is kept so that a cached dao does not hold an activity. The
            // passed context is used only when it has no application context.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            dao = new ChannelDao(app, key);
            INSTANCES.put(key, dao);
        }
        return dao;
    }

    private SQLiteDatabase db() {
        // Looked up on each call, so after DatabaseHelper.clearHelper the next call opens the
        // database again.
        return DatabaseHelper.getHelper(context, userName).getWritableDatabase();
    }

    public ChannelEntity getChannelBySNAndNum(String sn, int num) {
        if (sn == null) {
            return null;
        }
        // The table's UNIQUE(device_sn, num) rule allows at most one match.
        List<ChannelEntity> list = query("device_sn = ? AND num = ?", new String[]{sn, String.valueOf(num)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The device's channels by channel number. */
    public List<ChannelEntity> getChannelListBySN(String sn) {
        if (sn == null) {
            return new ArrayList<>();
        }
        return query("device_sn = ?", new String[]{sn});
    }

    public ChannelEntity getChannelEntityById(int id) {
        // _id is the row's autoincrement column and is not read from the JSON.
        List<ChannelEntity> list = query("_id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    private List<ChannelEntity> query(String selection, String[] args) {
        Cursor cursor = db().query(TABLE, new String[]{"data"}, selection, args, null, null, "num");
        List<ChannelEntity> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), ChannelEntity.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
