package com.mm.android.mobilecommon.mm.db;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The favourites groups, held for the running app. */
public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();

    private final List<Group> groups = new ArrayList<>();
    private int nextId = 1;

    public static GroupManager instance() {
        return INSTANCE;
    }

    public synchronized List<Group> getAllGroups(Context context, String user) {
        return new ArrayList<>(groups);
    }

    public synchronized void addGroup(Group group) {
        group.setId(nextId++);
        groups.add(group);
    }

    /** Adds the group holding the given channel ids; each channel's label is its id until the tree names it. */
    public synchronized void addGroupWithChannels(Group group, List<Integer> channelIds, Context context, String user) {
        for (Integer channelId : channelIds) {
            group.getChannelMap().put(channelId, String.valueOf(channelId));
        }
        addGroup(group);
    }

    public synchronized void updateGroup(Group group) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getId() == group.getId()) {
                groups.set(i, group);
                return;
            }
        }
    }

    /** A group name is valid when it is not empty and no group has it yet. */
    public synchronized boolean volidateGroupName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (Group group : groups) {
            if (name.equals(group.getGroupName())) {
                return false;
            }
        }
        return true;
    }

    public synchronized Group getGroupByName(String name, Context context, String user) {
        for (Group group : groups) {
            if (name != null && name.equals(group.getGroupName())) {
                return group;
            }
        }
        return null;
    }

    public synchronized Group getGroupById(int id, Context context, String user) {
        for (Group group : groups) {
            if (group.getId() == id) {
                return group;
            }
        }
        return null;
    }
}
