package com.mm.android.mobilecommon.mm.db;

import com.mm.android.mobilecommon.entity.db.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The channels of the local-list devices, by device id, held for the running app. */
public class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();

    private final Map<Integer, List<Channel>> channelsByDevice = new HashMap<>();
    private int nextId = 1;

    public static ChannelManager instance() {
        return INSTANCE;
    }

    public synchronized List<Channel> getChannelsByDid(int deviceId) {
        List<Channel> channels = channelsByDevice.get(deviceId);
        return channels == null ? new ArrayList<Channel>() : new ArrayList<>(channels);
    }

    public synchronized Channel getChannelByID(int channelId) {
        for (List<Channel> channels : channelsByDevice.values()) {
            for (Channel channel : channels) {
                if (channel.getId() == channelId) {
                    return channel;
                }
            }
        }
        return null;
    }

    public synchronized Channel getChannelByDIDAndNum(int deviceId, int num) {
        List<Channel> channels = channelsByDevice.get(deviceId);
        if (channels != null) {
            for (Channel channel : channels) {
                if (channel.getNum() == num) {
                    return channel;
                }
            }
        }
        return null;
    }

    /** Names the device's channels in order (channel i gets names[i]); missing channels are created. */
    public synchronized void updateChannelNames(int deviceId, String[] names) {
        List<Channel> channels = channelsByDevice.get(deviceId);
        if (channels == null) {
            channels = new ArrayList<>();
            channelsByDevice.put(deviceId, channels);
        }
        for (int i = 0; i < names.length; i++) {
            Channel channel = i < channels.size() ? channels.get(i) : null;
            if (channel == null) {
                channel = new Channel();
                channel.setId(nextId++);
                channel.setNum(i);
                channels.add(channel);
            }
            channel.setName(names[i]);
        }
    }
}
