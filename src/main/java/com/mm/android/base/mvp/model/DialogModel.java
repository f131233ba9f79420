/*
 * Backs the rename and group dialogs. Channel name checks and renames go to AlarmChannelManager,
 * group creation, validation and renaming go to GroupManager, and name text is checked by AppUtils
 * or cleaned by a local pattern. isNameUnused alone queries the emap table of devicechannel.db
 * directly.
 */
package com.mm.android.base.mvp.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ralbera.util.AppUtils;
import app.provider.ProviderLocator;
import app.trace.MethodTrace;

import com.mm.android.mobilecommon.mm.db.AlarmChannelManager;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class DialogModel implements DialogContract {
    /**
     * Opened on the first isNameUnused call and reused by later calls on the same instance.
     */
    private SQLiteDatabase database;
    protected Context context;

    public DialogModel(Context context) {
        this.context = context;
    }

    @Override
    public boolean isChannelNameExist(int channelId, String channelName) {
        MethodTrace.begin(346);
        boolean nameExist = AlarmChannelManager.instance().nameExist(channelId, channelName);
        MethodTrace.end(346);
        return nameExist;
    }

    @Override
    public void renameChannel(String channelName, int channelId, int channelType) {
        MethodTrace.begin(347);
        AlarmChannelManager.instance().updateChannelName(channelName, channelId, channelType);
        MethodTrace.end(347);
    }

    @Override
    public String removeSpecialChars(String name) {
        MethodTrace.begin(337);
        // Deletes every character in the class, covering ASCII punctuation and their full-width
        // forms. Letters, digits, spaces, '.', '-', '_', '(' and ')' are kept. For example, "Cam#1
        // (front)!" becomes "Cam1 (front)".
        String cleaned = Pattern.compile("[`~!@#$%^&*+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(name).replaceAll("");
        MethodTrace.end(337);
        return cleaned;
    }

    @Override
    public boolean isNameUnused(String groupName) {
        MethodTrace.begin(341);
        if (this.database == null) {
            this.database = this.context.openOrCreateDatabase("devicechannel.db", Context.MODE_PRIVATE, null);
        }
        // The name is passed as a bound argument, so quotes inside it cannot alter the query.
        Cursor rawQuery = this.database.rawQuery("SELECT id FROM emap WHERE name = ?", new String[]{groupName});
        // A count of zero means no emap row has that name, so the name is reported as unused.
        boolean unused = rawQuery.getCount() <= 0;
        rawQuery.close();
        MethodTrace.end(341);
        return unused;
    }

    @Override
    public void addGroup(String groupName, int devId, int devType) {
        MethodTrace.begin(343);
        Group group = new Group();
        group.setGroupName(groupName);
        group.setDevType(devType);
        // A devId of -1 creates an empty group. Any other value becomes a one-element channel
        // list, with devType stored in both cases.
        if (devId == -1) {
            GroupManager.instance().addGroup(group);
        } else {
            ArrayList channelIds = new ArrayList();
            channelIds.add(Integer.valueOf(devId));
            GroupManager.instance().addGroupWithChannels(group, channelIds, this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        }
        MethodTrace.end(343);
    }

    @Override
    public boolean isGroupNameValid(String groupName) {
        MethodTrace.begin(340);
        boolean isValid = GroupManager.instance().volidateGroupName(groupName);
        MethodTrace.end(340);
        return isValid;
    }

    @Override
    public void renameGroup(String groupName, String newName) {
        MethodTrace.begin(344);
        Group groupByName = GroupManager.instance().getGroupByName(groupName, this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        // An unknown old name leaves everything unchanged, and the caller receives no signal.
        if (groupByName == null) {
            MethodTrace.end(344);
            return;
        }
        groupByName.setGroupName(newName);
        GroupManager.instance().updateGroup(groupByName);
        MethodTrace.end(344);
    }

    @Override
    public boolean validateName(String name) {
        MethodTrace.begin(339);
        boolean hasNoSpecialChars = AppUtils.hasNoSpecialChars(name);
        MethodTrace.end(339);
        return hasNoSpecialChars;
    }
}
