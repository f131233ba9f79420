/*
 * Supplies CloudDataSource with cloud devices and with the channels of one device. Each method
 * runs one DAO query for the app context and the username from getUsername(3). No state is kept
 * between calls, so they may come in any order.
 */
package com.mm.android.base.mvp.model;

import app.trace.MethodTrace;

import app.provider.ProviderLocator;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.List;

/**
 * MVP,Model,负责直接操作数据类
 * 仅仅需要专注提供数据,并不需要关注界面相关逻辑
 */
public class CloudDataModel implements CloudDataSource{

    @Override
    public List<DeviceEntity> getNeedDevices() {
        MethodTrace.B(331);
        // Seven fixed integer arguments go to the DAO filter, and its list is returned to the
        // caller as is.
        List<DeviceEntity> deviceList = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getAllDeviceListWithNeedWithOutShared
                (2
                        , 3
                        , 5
                        , 7
                        , 9
                        , 8
                        , 10);
        MethodTrace.F(331);
        return deviceList;
    }

    @Override
    public List<ChannelEntity> getChannelsBySn(String sn) {
        MethodTrace.B(330);
        // Runs the same query as CloudDataHelper.getChannelsBySn, with a different trace number.
        List<ChannelEntity> channelList = ChannelDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(sn);
        MethodTrace.F(330);
        return channelList;
    }
}
