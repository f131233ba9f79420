/*
 * Pairs one device id with a list of channel id strings. setChannelIds keeps the caller's list
 * reference, so changes the caller makes later show through getChannelIds.
 */
package com.mm.android.mobilecommon.entity.message;

import java.util.List;

public class UniChannelLatestMessageParams {
    private String deviceId;
    private List<String> channelIds;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }
}
