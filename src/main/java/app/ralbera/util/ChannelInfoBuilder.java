/*
 * Converts a cloud ChannelEntity into the UniChannelInfo used elsewhere in the app. It combines
 * the channel with its owning DeviceEntity, which it reads from DeviceDao by serial number for the
 * current account. The device row drives the share flag, online state, thumbnail path, display
 * name and ability list, and each of these falls back to channel-only values when no device row is
 * found. The single static entry point keeps no state between calls.
 */
package app.ralbera.util;

import android.text.TextUtils;

import app.provider.ProviderLocator;
import app.trace.MethodTrace;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.RestApiUtil;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ChannelInfoBuilder {

    public static UniChannelInfo toChannelInfo(ChannelEntity channelEntity) {
        MethodTrace.enter(660);
        if (channelEntity == null) {
            MethodTrace.exit(660);
            return null;
        }

        UniChannelInfo channelInfo = new UniChannelInfo();

        DeviceEntity deviceEntity = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(),
                ProviderLocator.getApiAccountCustomProvider().getUsername(3)).
                getDeviceBySN(channelEntity.getDeviceSN());

        // Share status is 1 for a device flagged as shared and 4 otherwise, including when no
        // device row exists; it feeds both the boolean share flag and the uuid.
        int shareStatus = 4;
        if (deviceEntity != null && deviceEntity.getIsShared() == 1) {
            shareStatus = 1;
        }
        channelInfo.setShare(shareStatus == 1 ? true : false);
        channelInfo.setShareState(shareStatus);

        // Online state starts as "online", is replaced by the device's own value when its platform
        // is nonzero, and is then overridden per channel below.
        String onlineStatus = "online";
        if (deviceEntity != null && deviceEntity.getDevPlatform() != 0) {
            onlineStatus = deviceEntity.getIsOnline();
        }

        if (deviceEntity != null) {
            if (deviceEntity.getDeviceType() == AppConstant.HUB_TYPE) {
                if (channelEntity.getOnlineStatus() == 0) {
                    onlineStatus = "offline";
                } else {
                    onlineStatus = "online";
                }
            } else if (deviceEntity.getDevPlatform() >= 2 && deviceEntity.getChannelCount() > 1) {
                if (channelEntity.getOnlineStatus() == 0) {
                    onlineStatus = "offline";
                } else if (channelEntity.getOnlineStatus() == 1) {
                    onlineStatus = "online";
                } else if (channelEntity.getOnlineStatus() == 4) {
                    onlineStatus = "sleep";
                }
            }
        }

        // The uuid joins serial, share status and channel number with "$", so channel 0 of an
        // unshared device with serial ABC gives "ABC$4$0".
        channelInfo.setUuid((channelEntity.getDeviceSN() + "$" + shareStatus) + "$" + channelEntity.getNum());
        channelInfo.setState(onlineStatus);


        String rootPath = SDCardUtil.getThumbPath();
        ImageDownloader.Scheme scheme = ImageDownloader.Scheme.FILE;

        // Thumbnails are local files wrapped in a file-scheme URI and named serial_channel.jpg;
        // channel 0 of a single-channel device in cover mode 1 uses serial.jpg instead.
        String imgPath = scheme.wrap(rootPath + channelEntity.getDeviceSN() + "_" + channelEntity.getNum() + ".jpg");
        if (deviceEntity != null && deviceEntity.getDevCoverMode() == 1 && channelEntity.getNum() == 0) {
            if (deviceEntity.getChannelCount() == 1) {
                rootPath = SDCardUtil.getThumbPath();
                imgPath = scheme.wrap(rootPath + deviceEntity.getSN() + ".jpg");
            }
        }
        channelInfo.setBackgroudImgURL(imgPath);
        channelInfo.setDeviceSnCode(channelEntity.getDeviceSN());
        channelInfo.setIndex(channelEntity.getNum());
        // Multi-channel devices get "device-channel" names; otherwise the device name is used, or
        // an empty string when the device row is missing.
        if (deviceEntity != null && deviceEntity.getChannelCount() > 1) {
            channelInfo.setName(deviceEntity.getDeviceName() + "-" + channelEntity.getName());
        } else {
            channelInfo.setName(deviceEntity != null ? deviceEntity.getDeviceName() : "");
        }
        channelInfo.setDeviceUuid(channelEntity.getDeviceSN());
        String chanAbility = channelEntity.getAbility();
        if (deviceEntity != null) {
            // The channel's and the device's lists are joined with a comma; a missing one adds nothing.
            String devAbility = deviceEntity.getAbility();
            if (TextUtils.isEmpty(chanAbility)) {
                chanAbility = devAbility != null ? devAbility : "";
            } else if (!TextUtils.isEmpty(devAbility)) {
                chanAbility = chanAbility + "," + devAbility;
            }
            // The marker gets a leading comma only when the list is non-empty, so channel "A" and
            // device "B" give "A,B,UnsupportLiveShare", and two empty lists give just
            // "UnsupportLiveShare".
            if (!TextUtils.isEmpty(chanAbility)) {
                chanAbility = chanAbility + ",UnsupportLiveShare";
            } else {
                chanAbility = chanAbility + "UnsupportLiveShare";
            }
        }
        channelInfo.setAbility(chanAbility);
        // Encryption is decided by a plain substring test on the merged ability string.
        if (chanAbility.contains("HSEncrypt")) {
            channelInfo.setEncrypt(1);
        } else {
            channelInfo.setEncrypt(0);
        }

        //cloud state

        switch (channelEntity.getCloudState()) {
            case 1 :  //none open
                channelInfo.setCloudStorageState(UniChannelInfo.CloudStorageState.NoneOpen);
                break;
            case 2 :
                channelInfo.setCloudStorageState(UniChannelInfo.CloudStorageState.Useing);

                break;
            case 3 :  //打开失败
                channelInfo.setCloudStorageState(UniChannelInfo.CloudStorageState.Fail);
                break;
            default:
                break;
        }

        // Every channel gets the same fixed share function list, whatever its share status.
        channelInfo.setExtandAttributeValue(UniDeviceInfo.Share.ShareFunctions.name(),
                RestApiUtil.StringToFunction("videoMonitor,configure,alarmMsg,videoRecord,realtime,localVideoRecord,seniorConfigure"));

        MethodTrace.exit(660);
        return channelInfo;
    }
}
