package com.mm.android.base.mvp.model;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.List;

/**
 * Cloud devices and their channels from the local cloud database.
 */
public interface CloudDataSource {
    List<DeviceEntity> getNeedDevices();

    List<ChannelEntity> getChannelsBySn(String sn);
}
