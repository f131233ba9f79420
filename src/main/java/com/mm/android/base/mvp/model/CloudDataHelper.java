/*
 * Reads cloud device and channel lists through DAO instances. Each method gets a DeviceDao or
 * ChannelDao for the app context and the username from getUsername(3), runs one query and returns
 * its list, between MethodTrace.B and MethodTrace.F calls that share a number.
 */
package com.mm.android.base.mvp.model;

import app.trace.MethodTrace;

import app.provider.ProviderLocator;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.List;

public class CloudDataHelper {

    public List<DeviceEntity> getAllDevices() {
        MethodTrace.B(329);
        List<DeviceEntity> allDevices = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getALLDeviceList();
        MethodTrace.F(329);
        return allDevices;
    }

    public List<ChannelEntity> getChannelsBySn(String sn) {
        MethodTrace.B(327);
        // The serial number is passed through unchanged, and ChannelDao.getChannelListBySN does
        // the filtering.
        List<ChannelEntity> channelList = ChannelDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(sn);
        MethodTrace.F(327);
        return channelList;
    }

}
