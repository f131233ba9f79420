package com.mm.android.base.mvp.entity;

/**
 * One channel of a favourites group: its id and its "channel-device" label.
 */
public class ChannelItem {
    private int id;
    private String name;

    public ChannelItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
