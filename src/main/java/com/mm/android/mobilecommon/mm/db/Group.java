/*
 * Plain holder for a favourites group that GroupManager fills from and writes to the database. The
 * id comes from the row, and the channel map is stored as JSON.
 */
package com.mm.android.mobilecommon.mm.db;

import java.util.HashMap;
import java.util.Map;

/** A favourites group: channel id to "channel-device" label. */
public class Group {
    private int id;
    private String groupName;
    private int devType;
    /**
     * Starts as an empty HashMap so channels can be put straight away; setChannelMap stores the
     * given map itself rather than a copy.
     */
    private Map<Integer, String> channelMap = new HashMap<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public Map<Integer, String> getChannelMap() {
        return channelMap;
    }

    public void setChannelMap(Map<Integer, String> channelMap) {
        this.channelMap = channelMap;
    }
}
