package com.mm.android.mobilecommon.dmss.event;

/**
 * Result of fetching a channel's video key: the channel it was asked for, the channel that
 * answered, and the key ("" when none, "getcapsbutclosed" when the device has the feature off).
 */
public class VKEvent {
    private final int requestChannelId;
    private final int channelId;
    private final String vk;

    public VKEvent(int requestChannelId, int channelId, String vk) {
        this.requestChannelId = requestChannelId;
        this.channelId = channelId;
        this.vk = vk;
    }

    public VKEvent(int channelId, String vk) {
        this(channelId, channelId, vk);
    }

    public int getRequestChannelId() {
        return requestChannelId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getVk() {
        return vk;
    }
}
