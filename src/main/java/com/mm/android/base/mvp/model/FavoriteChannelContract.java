/*
 * Declares what a favourites-group channel screen asks of its model: the group and its id, its
 * channels, and removing one channel or several at once.
 */
package com.mm.android.base.mvp.model;

import com.mm.android.base.mvp.entity.ChannelItem;
import com.mm.android.mobilecommon.mm.db.Group;

import java.util.List;

/**
 * Model contract of one favourites group's channels.
 */
public interface FavoriteChannelContract {
    void removeChannels(int[] arr);

    void removeChannel(int devId);

    List<ChannelItem> getChannelsById(int groupId);

    List<ChannelItem> getChannels();

    int getGroupId();

    Group getGroup();
}
