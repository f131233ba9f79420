/*
 * Keeps one favorite group for a screen. getChannelsById records the group id, loads that group
 * for the current user and lists its channels, and getChannels reloads by the stored id. The
 * remove methods edit the cached group's channel map and save it with GroupManager.updateGroup. A
 * non-null group must be loaded before removing, or this.group is null and the call throws
 * NullPointerException.
 */
package com.mm.android.base.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import app.trace.MethodTrace;

import com.mm.android.base.mvp.entity.ChannelItem;
import app.provider.ProviderLocator;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FavoriteGroupChannelModel implements FavoriteChannelContract {
    private Context context;
    /**
     * Replaced on each list call, so removals act on the copy loaded most recently; it stays null
     * if the id was not found.
     */
    private Group group;
    /**
     * Stays 0 until getChannelsById runs, so getChannels called first looks up group id 0.
     */
    private int groupId;

    public FavoriteGroupChannelModel(Context context) {
        this.context = context;
    }

    @Override
    public void removeChannels(int[] channelIds) {
        MethodTrace.begin(361);
        // Ids that are absent from the map are ignored. The group is saved once after all
        // removals, even for an empty array.
        int length = channelIds.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                GroupManager.instance().updateGroup(this.group);
                MethodTrace.end(361);
                return;
            } else {
                this.group.getChannelMap().remove(Integer.valueOf(channelIds[i]));
                i++;
            }
        }
    }

    @Override
    public void removeChannel(int devId) {
        MethodTrace.begin(360);
        this.group.getChannelMap().remove(Integer.valueOf(devId));
        GroupManager.instance().updateGroup(this.group);
        MethodTrace.end(360);
    }

    @Override
    public List<ChannelItem> getChannelsById(int groupId) {
        MethodTrace.begin(358);
        this.groupId = groupId;
        // The account is read once before the loop, and the same value decides every entry.
        String cloudAccount = ProviderLocator.getUserProvider().getCloudAccount();
        this.group = GroupManager.instance().getGroupById(this.groupId, this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        List<ChannelItem> list = new ArrayList<>();
        list.clear();
        // A missing group yields an empty list rather than null.
        if (this.group != null) {
            Set<Map.Entry<Integer, String>> entrySet = this.group.getChannelMap().entrySet();
            Iterator<Map.Entry<Integer, String>> it = entrySet.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                }
                Map.Entry<Integer, String> entry = it.next();
                // cloud channels (id >= 1000000) are only listed while a cloud account is set
                if (entry.getKey().intValue() < 1000000 || !TextUtils.isEmpty(cloudAccount)) {
                    list.add(new ChannelItem(entry.getKey().intValue(), entry.getValue()));
                }
            }
        }
        MethodTrace.end(358);
        return list;
    }

    @Override
    public List<ChannelItem> getChannels() {
        MethodTrace.begin(363);
        String cloudAccount = ProviderLocator.getUserProvider().getCloudAccount();
        // Reloads using the id stored by the last getChannelsById call.
        this.group = GroupManager.instance().getGroupById(this.groupId, this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        List<ChannelItem> list = new ArrayList<>();
        list.clear();
        if (this.group != null) {
            Set<Map.Entry<Integer, String>> entrySet = this.group.getChannelMap().entrySet();
            Iterator<Map.Entry<Integer, String>> it = entrySet.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                }
                Map.Entry<Integer, String> entry = it.next();
                if (entry.getKey().intValue() < 1000000 || !TextUtils.isEmpty(cloudAccount)) {
                    list.add(new ChannelItem(entry.getKey().intValue(), entry.getValue()));
                }
            }
        }
        MethodTrace.end(363);
        return list;
    }

    @Override
    public int getGroupId() {
        return this.groupId;
    }

    @Override
    public Group getGroup() {
        // Returns whatever the last list call loaded, which may be null.
        return this.group;
    }
}
