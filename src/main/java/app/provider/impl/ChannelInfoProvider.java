/*
 * Answers channel lookups from the current account's local device and channel tables, which are
 * opened with the type-3 username. queryChannelCache delegates to getChannelInfoBySn, which merges
 * a cached channel with its device's abilities and converts the result to UniChannelInfo.
 * getLatestChannelMessageParams gathers the channel ids whose latest messages should be fetched
 * for one device. init must store the context before any query, because every DAO lookup uses it.
 */
package app.provider.impl;

import android.content.Context;

import app.ralbera.util.ChannelInfoBuilder;

import app.provider.ProviderLocator;

import app.provider.channel.ChannelCacheProvider;

import app.trace.MethodTrace;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class ChannelInfoProvider implements ChannelCacheProvider {
    Context context;

    @Override
    public void init(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void uninit() {
    }

    @Override
    public UniChannelInfo getChannelInfo(String devSN, int channel) {
        // Always returns null; lookups by device and channel go through queryChannelCache.
        return null;
    }

    @Override
    public Object queryChannelCache(String devId, String channelId) throws BusinessException {
        MethodTrace.begin(504);
        UniChannelInfo channelEntity = getChannelInfoBySn(devId, channelId);
        MethodTrace.end(504);
        return channelEntity;
    }

    public UniChannelInfo getChannelInfoBySn(String devId, String channelId) throws BusinessException {
        MethodTrace.begin(502);
        // channelId is parsed as an integer, so a non-numeric id throws NumberFormatException
        // before either table is read.
        ChannelEntity channelEntity = ChannelDao.getInstance(this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelBySNAndNum(devId, Integer.valueOf(channelId).intValue());
        DeviceEntity device = DeviceDao.getInstance(this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDeviceBySN(devId);
        // A cached device that has no channel row, asked for with channelId -1, is answered with
        // an info object that holds only the device name.
        if (device != null && channelEntity == null && "-1".equals(channelId)) {
            UniChannelInfo cloudChannelInfo = new UniChannelInfo();
            cloudChannelInfo.setName(device.getDeviceName());
            MethodTrace.end(502);
            return cloudChannelInfo;
        } else if (channelEntity != null && device != null) {
            String[] deviceAbility = null;
            if (device.getAbility() != null) {
                deviceAbility = device.getAbility().split(",");
            }
            if (deviceAbility != null) {
                // Merge device abilities into the channel's ability list
                for (String deviceAb : deviceAbility) {
                    if (channelEntity.getAbility() != null) {
                        // contains is a substring test on the comma-joined string, so a device
                        // ability found inside an existing entry, such as Audio inside AudioTalk,
                        // is not appended. The combined string is written into the entity before
                        // conversion.
                        if (!channelEntity.getAbility().contains(deviceAb)) {
                            channelEntity.setAbility(channelEntity.getAbility() + "," + deviceAb);
                        }
                    } else {
                        // A channel with no ability string receives none of the device abilities,
                        // because the loop stops at its first pass.
                        break;
                    }
                }
            }
            UniChannelInfo info = ChannelInfoBuilder.toChannelInfo(channelEntity);
            MethodTrace.end(502);
            return info;
        } else {
            MethodTrace.end(502);
            return null;
        }
    }

    @Override
    public UniChannelLatestMessageParams getLatestChannelMessageParams(String devUuid, boolean isCloud) {
        MethodTrace.begin(498);
        List<String> channels = new ArrayList<>();
        UniChannelLatestMessageParams param = new UniChannelLatestMessageParams();
        param.setDeviceId(devUuid);
        List<ChannelEntity> all = ChannelDao.getInstance(this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(devUuid);
        if (all != null) {
            for (ChannelEntity entity : all) {
                channels.add(String.valueOf(entity.getNum()));
            }
            // The -1 id, the one getChannelInfoBySn answers with the device name, is added only
            // when the channel list is non-null.
            channels.add("-1");
        }
        DeviceEntity targetDevice = DeviceDao.getInstance(this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDeviceBySN(devUuid);
        if (targetDevice != null && targetDevice.getDeviceType() == AppConstant.HUB_TYPE) {
            List<AlarmPartEntity> details = DbHelper.getInstance().getAlarmPartList(this.context, devUuid);
            if (details != null) {
                for (AlarmPartEntity alarmPart : details) {
                    // Alarm parts of a hub device are listed one below their short address, so
                    // short address 3 becomes channel id 2.
                    channels.add(String.valueOf(alarmPart.getShortAddr() - 1));
                }
            }
        }
        param.setChannelIds(channels);
        MethodTrace.end(498);
        return param;
    }
}
