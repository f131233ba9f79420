/*
 * Reads and writes the channel rows of the local device table. Each row keeps the device id, the
 * channel number and the whole Channel as Gson JSON in "data", and on read the row id is copied
 * into the Channel. Every read goes through query, which sorts by num, so lists come back in
 * channel-number order. All public methods lock the shared singleton, so calls through this class
 * run one at a time.
 */
package com.mm.android.mobilecommon.mm.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.db.Channel;

import java.util.ArrayList;
import java.util.List;

import app.provider.ProviderLocator;

/** The channels of the local-list devices, by device id, in the local database. */
public class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();

    private final Gson gson = new Gson();

    public static ChannelManager instance() {
        return INSTANCE;
    }

    private SQLiteDatabase db() {
        // Asks the helper for the writable database on every call instead of holding one.
        return DatabaseHelper.getLocalHelper(ProviderLocator.getAppProvider().getAppContext()).getWritableDatabase();
    }

    public synchronized List<Channel> getChannelsByDid(int deviceId) {
        return query("device_id = ?", String.valueOf(deviceId));
    }

    public synchronized Channel getChannelByID(int channelId) {
        List<Channel> channels = query("id = ?", String.valueOf(channelId));
        // Null when no row has that id.
        return channels.isEmpty() ? null : channels.get(0);
    }

    public synchronized Channel getChannelByDIDAndNum(int deviceId, int num) {
        List<Channel> channels = query("device_id = ? AND num = ?", String.valueOf(deviceId), String.valueOf(num));
        return channels.isEmpty() ? null : channels.get(0);
    }

    /** Names the device's channels in order (channel i gets names[i]); missing channels are created. */
    public synchronized void updateChannelNames(int deviceId, String[] names) {
        // Names are matched to rows by position in num order, not by num value: with rows num 0
        // and 5, names[1] renames the num 5 row.
        List<Channel> channels = getChannelsByDid(deviceId);
        for (int i = 0; i < names.length; i++) {
            Channel channel = i < channels.size() ? channels.get(i) : new Channel();
            channel.setName(names[i]);
            ContentValues values = new ContentValues();
            // Existing rows only get new JSON in data; device_id and num stay as they are.
            if (i < channels.size()) {
                values.put("data", gson.toJson(channel));
                db().update(DatabaseHelper.TABLE_LOCAL_CHANNEL, values, "id = ?", new String[]{String.valueOf(channel.getId())});
            } else {
                // New rows take num = i, so three names for a device with two rows insert one row
                // with num 2. Rows beyond names.length are left unchanged.
                channel.setNum(i);
                values.put("device_id", deviceId);
                values.put("num", i);
                values.put("data", gson.toJson(channel));
                db().insert(DatabaseHelper.TABLE_LOCAL_CHANNEL, null, values);
            }
        }
    }

    private List<Channel> query(String selection, String... args) {
        Cursor cursor = db().query(DatabaseHelper.TABLE_LOCAL_CHANNEL, new String[]{"id", "data"}, selection, args, null, null, "num");
        List<Channel> channels = new ArrayList<>();
        // The finally closes the cursor even when a row's JSON fails to parse.
        try {
            while (cursor.moveToNext()) {
                // The row id is the channel's id.
                Channel channel = gson.fromJson(cursor.getString(1), Channel.class);
                channel.setId(cursor.getInt(0));
                channels.add(channel);
            }
        } finally {
            cursor.close();
        }
        return channels;
    }
}
