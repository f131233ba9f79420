/*
 * Pairs one device entity with its list of channel entities, and bases equality and hashing on the
 * device serial alone, so two entries with the same serial count as one in a HashSet or as one
 * HashMap key.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.util.List;

/** A cloud device with its channels, one entry of the device list. */
public class DeviceListBean {
    private DeviceEntity deviceEntity;
    private List<ChannelEntity> channelEntities;

    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    public void setDeviceEntity(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    public List<ChannelEntity> getChannelEntities() {
        return channelEntities;
    }

    public void setChannelEntities(List<ChannelEntity> channelEntities) {
        this.channelEntities = channelEntities;
    }

    /** Two entries are equal when they hold the same device serial. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceListBean)) {
            return false;
        }
        DeviceEntity other = ((DeviceListBean) o).deviceEntity;
        // If either side has a null device, the entries are equal only when both devices are null,
        // and getSN is never called on null.
        if (deviceEntity == null || other == null) {
            return deviceEntity == other;
        }
        return deviceEntity.getSN() == null ? other.getSN() == null : deviceEntity.getSN().equals(other.getSN());
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null device or a null serial hashes to 0, and equal serials
        // give equal hashes.
        return deviceEntity == null || deviceEntity.getSN() == null ? 0 : deviceEntity.getSN().hashCode();
    }
}
