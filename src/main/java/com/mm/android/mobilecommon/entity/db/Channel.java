/*
 * Mutable, Serializable holder of a channel's int id, number and preview number, its name, and an
 * optional cloud ChannelEntity.
 */
package com.mm.android.mobilecommon.entity.db;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import java.io.Serializable;

/** A channel of a local-list device. */
public class Channel implements Serializable {
    private int id;
    private int num;
    private String name;
    private int previewNo;
    /**
     * This field is not transient, so serializing a Channel with it set needs ChannelEntity to be
     * Serializable too. Left null, it serializes as null.
     */
    private ChannelEntity channelEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getPreviewNo() {
        return previewNo;
    }

    public void setPreviewNo(int previewNo) {
        this.previewNo = previewNo;
    }

    public ChannelEntity getChannelEntity() {
        return channelEntity;
    }

    public void setChannelEntity(ChannelEntity channelEntity) {
        this.channelEntity = channelEntity;
    }
}
