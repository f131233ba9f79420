/*
 * Stores one cloud channel row as a serializable mutable bean and converts it into the local
 * Channel type. Each call to toChannel builds a fresh Channel, copies num and name into it, and
 * links it back to this entity, so the whole source row stays reachable from the converted object.
 */
package com.mm.android.mobilecommon.entity.cloud;

import com.mm.android.mobilecommon.entity.db.Channel;
import java.io.Serializable;

/** A row of the cloud channel table of the signed-in account. */
public class ChannelEntity implements Serializable {
    private int id;
    private String deviceSN;
    private int num;
    private String name;
    private String ability;
    private int onlineStatus;
    private int cloudState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getCloudState() {
        return cloudState;
    }

    public void setCloudState(int cloudState) {
        this.cloudState = cloudState;
    }

    /** This channel as a local-list channel, its id moved up by 1000000 like its device's. */
    public Channel toChannel() {
        Channel channel = new Channel();
        // Example: cloud id 5 becomes 1000005. An id above Integer.MAX_VALUE − 1000000 wraps to a
        // negative number.
        channel.setId(id + 1000000);
        channel.setNum(num);
        channel.setName(name);
        // Only id, num and name are copied; ability, onlineStatus, cloudState and deviceSN stay on
        // this entity and are reached through the back link.
        channel.setChannelEntity(this);
        return channel;
    }
}
