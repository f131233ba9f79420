/*
 * Stores favourites groups one row per group in a per-user database: name, device type, and the
 * channel map as JSON. Calls that take a context and user open that user's database. addGroup,
 * updateGroup, deleteGroup and volidateGroupName open currentDb, the database of the account
 * provider's current user, so the two paths reach the same rows only when the user passed in is
 * that one. All reads share query, which sorts by id and rebuilds each Group.
 */
package com.mm.android.mobilecommon.mm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.provider.ProviderLocator;

/** The favourites groups of each user, in the user's local database; the channel map is kept as Gson JSON. */
public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();
    private static final String TABLE = DatabaseHelper.TABLE_FAVORITE_GROUP;
    private static final String[] COLUMNS = {"id", "name", "dev_type", "channels"};
    /**
     * The TypeToken makes Gson restore Integer keys: the map {5="5"} is saved as {"5":"5"}, and
     * without the type the keys would come back as strings.
     */
    private static final Type CHANNEL_MAP_TYPE = new TypeToken<HashMap<Integer, String>>() { }.getType();

    private final Gson gson = new Gson();

    public static GroupManager instance() {
        return INSTANCE;
    }

    /**
     * Gets the writable database from the helper on every call; nothing is cached here.
     */
    private static SQLiteDatabase db(Context context, String user) {
        return DatabaseHelper.getHelper(context, user).getWritableDatabase();
    }

    /** The database of the signed-in user, for the calls that name no user. */
    private static SQLiteDatabase currentDb() {
        return db(ProviderLocator.getAppProvider().getAppContext(),
                ProviderLocator.getApiAccountCustomProvider().getUsername(3));
    }

    public synchronized List<Group> getAllGroups(Context context, String user) {
        return query(db(context, user), null, null);
    }

    public synchronized void addGroup(Group group) {
        // insert returns the new row id, or -1 on failure, and that value becomes the group's id.
        long id = currentDb().insert(TABLE, null, values(group));
        group.setId((int) id);
    }

    /** Adds the group holding the given channel ids; each channel's label is its id until the tree names it. */
    public synchronized void addGroupWithChannels(Group group, List<Integer> channelIds, Context context, String user) {
        for (Integer channelId : channelIds) {
            // Puts into the group's own map, so entries already there are kept and a repeated id
            // overwrites its single entry; channel 7 gets the label "7".
            group.getChannelMap().put(channelId, String.valueOf(channelId));
        }
        long id = db(context, user).insert(TABLE, null, values(group));
        group.setId((int) id);
    }

    public synchronized void updateGroup(Group group) {
        // Rewrites name, dev_type and channels of the row with the group's id; if no row matches,
        // nothing changes.
        currentDb().update(TABLE, values(group), "id = ?", new String[]{String.valueOf(group.getId())});
    }

    public synchronized void deleteGroup(Group group) {
        currentDb().delete(TABLE, "id = ?", new String[]{String.valueOf(group.getId())});
    }

    /** A group name is valid when it is not empty and no group has it yet. */
    public synchronized boolean volidateGroupName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Only the current user's groups are checked; an empty result means the name is free.
        return query(currentDb(), "name = ?", new String[]{name}).isEmpty();
    }

    public synchronized Group getGroupByName(String name, Context context, String user) {
        // A null name returns null at once, without a query.
        if (name == null) {
            return null;
        }
        List<Group> list = query(db(context, user), "name = ?", new String[]{name});
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized Group getGroupById(int id, Context context, String user) {
        List<Group> list = query(db(context, user), "id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    private ContentValues values(Group group) {
        ContentValues values = new ContentValues();
        // The id is not written, so update keeps the row's id and insert leaves it to the
        // database.
        values.put("name", group.getGroupName());
        values.put("dev_type", group.getDevType());
        values.put("channels", gson.toJson(group.getChannelMap()));
        return values;
    }

    private List<Group> query(SQLiteDatabase db, String selection, String[] args) {
        Cursor cursor = db.query(TABLE, COLUMNS, selection, args, null, null, "id");
        List<Group> groups = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Group group = new Group();
                group.setId(cursor.getInt(0));
                group.setGroupName(cursor.getString(1));
                group.setDevType(cursor.getInt(2));
                Map<Integer, String> channels = gson.fromJson(cursor.getString(3), CHANNEL_MAP_TYPE);
                group.setChannelMap(channels);
                groups.add(group);
            }
        } finally {
            cursor.close();
        }
        return groups;
    }
}
