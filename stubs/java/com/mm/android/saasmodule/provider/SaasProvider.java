// Stand-in for the maker's cloud service: the SaaS client, working on the in-memory cloud in SaasCloud.
package com.mm.android.saasmodule.provider;

import app.provider.saas.DeviceCloudApi;

import android.content.Context;
import android.util.SparseBooleanArray;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.cloud.bean.AccountState;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.InitSmdResponse;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.UpdateAndAdInfo;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.arc.UpdateSmartDevReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.main.UpdatePlatformInfo;
import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.entity.message.BreakMessageInfo;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfigReq;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SaaS provider (/SaasModule/provider/SaasProvider). The members the app calls work on the
 * cloud's state; the rest have no cloud behaviour.
 */
public class SaasProvider implements DeviceCloudApi {

    /**
     * Keeps no state of its own. Every member below works on the static state in SaasCloud, so a
     * DCloudProvider and any number of instances all see the same accounts, devices and records.
     */
    public void init(Context context) {
    }

    public void uninit() {
    }

    @Override
    public boolean setDeviceWindow(String deviceId, long startTime, long endTime, String channelId, String eventType, int timeout) throws BusinessException {
        // This locks the same monitor as SaasCloud's static synchronized methods, so a test
        // calling addRecord cannot change the record list while this loop walks it.
        synchronized (SaasCloud.class) {
            for (SaasCloud.CloudRecord record : SaasCloud.device(deviceId).recordsOf(channelId)) {
                // Both bounds are inclusive: a record from 100 to 200 matches a window from 200 to
                // 300. A null or empty eventType matches every record.
                if (SaasCloud.matchesEvent(record, eventType) && record.startTime <= endTime && record.endTime >= startTime) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean[] listRecordEventFlags(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType eventType, int timeout) throws BusinessException {
        return SaasCloud.dayFlags(deviceId, channelId, year, month, eventName(eventType));
    }

    @Override
    public boolean[] checkRecordEvents(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType eventType, int timeout) throws BusinessException {
        return SaasCloud.dayFlags(deviceId, channelId, year, month, eventName(eventType));
    }

    @Override
    public boolean uploadRecords(List<RecordInfo> records, String deviceId, String channelId, String eventType, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            List<SaasCloud.CloudRecord> list = SaasCloud.device(deviceId).recordsOf(channelId);
            for (RecordInfo info : records) {
                // Uploaded records are stored with start and end time 0 and take no times from the
                // RecordInfo. So they fall in a window only if the window reaches time 0, and
                // dayFlags counts them on the day that holds time 0.
                list.add(new SaasCloud.CloudRecord(info, 0, 0, eventType));
            }
            return true;
        }
    }

    @Override
    public List<RecordInfo> listRecordsAdvanced(RecReqParams params, int timeout) throws BusinessException {
        return recordsFor(params);
    }

    @Override
    public List<RecordInfo> queryRecordsByDevice(RecReqParams params, int timeout) throws BusinessException {
        return recordsFor(params);
    }

    @Override
    public List<RecordInfo> queryRecords(RecReqParams params, int type, int timeout) throws BusinessException {
        return recordsFor(params);
    }

    @Override
    public List<RecordInfo> queryRecordsPaged(RecReqParams params, int page, int timeout) throws BusinessException {
        return recordsFor(params);
    }

    @Override
    public List<RecordInfo> querySmdRecords(RecReqParams params, int type, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            // A session exists only after initSmd has run for this device. Each initSmd replaces
            // it, so a session string from an earlier call fails here with ERROR_TOKEN.
            InitSmdResponse session = SaasCloud.device(params.getDeviceSn()).smdSession;
            if (session == null || !session.getSession().equals(params.getSession())) {
                throw SaasCloud.fail(SaasCloud.ERROR_TOKEN);
            }
            return recordsFor(params);
        }
    }

    /** Opens a record session on the device for its own user name and password. */
    @Override
    public InitSmdResponse initSmd(String deviceId, String userName, String password, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            SaasCloud.CloudDevice device = SaasCloud.device(deviceId);
            // The user name and password must equal the ones given to SaasCloud.addDevice. A null
            // for either gives ERROR_PASSWORD, not ERROR_NOT_FOUND.
            if (userName == null || !userName.equals(device.userName) || password == null || !password.equals(device.password)) {
                throw SaasCloud.fail(SaasCloud.ERROR_PASSWORD);
            }
            device.smdSession = new InitSmdResponse();
            device.smdSession.setResult(deviceId);
            // newToken uses the same counter as signIn, so an smd session never has the same
            // number as a sign-in token issued since the last reset.
            device.smdSession.setSession(SaasCloud.newToken("smd-"));
            return device.smdSession;
        }
    }

    @Override
    public boolean downloadAlarmPicture(String deviceId, String picKey, String localPath, int timeout) throws BusinessException {
        // A picture that was never stored with putAlarmPicture gives false, not an exception. A
        // write error also gives false, and the file may then hold part of the bytes.
        byte[] bytes = SaasCloud.alarmPicture(deviceId, picKey);
        if (bytes == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(localPath)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The one client-init call (also called as logout/setClientUaInfo/uploadClientInfo). */
    @Override
    public void initClient(String host, String clientType, String clientOv, String terminalModel, String terminalId, String version, int type) {
        // Only host, clientType and version are kept. The other arguments are dropped, and each
        // call overwrites the values of the call before.
        SaasCloud.putClientInfo("host", host);
        SaasCloud.putClientInfo("clientType", clientType);
        SaasCloud.putClientInfo("version", version);
    }

    @Override
    public void setUserToken(String userName, String token) {
        // The token stored here is the one SaasCloud.session() looks up later. Setting an unknown
        // token makes getCloudToken, getUserInfo and listUserPushMessages fail with ERROR_TOKEN.
        SaasCloud.putClientInfo("userName", userName);
        SaasCloud.putClientInfo("userToken", token);
    }

    @Override
    public List<HelperSearchResultWrap> searchHelperInfo(String searchParam, String keywords, String categoryId, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            List<HelperSearchResultWrap> result = new ArrayList<>();
            // Matching ignores case. A null or empty keyword string is contained in every text, so
            // it returns every article in the category. A null or empty categoryId means any
            // category.
            String words = keywords == null ? "" : keywords.toLowerCase();
            for (SaasCloud.HelpArticle article : SaasCloud.helpArticles) {
                boolean inCategory = categoryId == null || categoryId.isEmpty() || categoryId.equals(article.category);
                // The text searched is the title and body joined with a newline, so a word from
                // either one finds the article.
                if (inCategory && article.text.toLowerCase().contains(words)) {
                    result.add(article.item);
                }
            }
            return result;
        }
    }

    @Override
    public List<MaintainServiceInfo> getMaintainServices(int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            return new ArrayList<>(SaasCloud.maintainServices);
        }
    }

    @Override
    public boolean updateB2CShare(String deviceId, String deviceName, long companyId, String companyName, String companyEmail, String cosOpenUserId, String email, long uuid, boolean shareStatus, int timeout) throws BusinessException {
        SaasCloud.device(deviceId);
        // The device is only looked up, so an unknown id throws ERROR_NOT_FOUND before any answer
        // is stored. The answer is stored under the device id, not under a message id.
        answer(deviceId, "updateB2CShare", "deviceName", deviceName, "companyId", companyId, "companyName", companyName,
                "companyEmail", companyEmail, "cosOpenUserId", cosOpenUserId, "email", email, "uuid", uuid, "shareStatus", shareStatus);
        return true;
    }

    @Override
    public boolean reverseShareDevice(long messageId, String applyId, long companyId, String companyEmail, int sharePeriod, long endTime, int type, List<ApplyPermissionBean> permissions, int timeout) throws BusinessException {
        answer(String.valueOf(messageId), "reverseShareDevice", "applyId", applyId, "companyId", companyId, "companyEmail", companyEmail,
                "sharePeriod", sharePeriod, "endTime", endTime, "type", type, "permissions", permissions);
        return true;
    }

    @Override
    public boolean applyPermission(String messageId, String ownerId, String companyId, String authType, boolean shareStatus, String remainHours, String remark, String deviceId, int timeout) throws BusinessException {
        SaasCloud.device(deviceId);
        answer(messageId, "applyPermission", "ownerId", ownerId, "companyId", companyId, "authType", authType,
                "shareStatus", shareStatus, "remainHours", remainHours, "remark", remark, "deviceId", deviceId);
        return true;
    }

    @Override
    public boolean updateBrowShare(String messageId, String remark, boolean shareStatus, String deviceId, int timeout) throws BusinessException {
        SaasCloud.device(deviceId);
        answer(messageId, "updateBrowShare", "remark", remark, "shareStatus", shareStatus, "deviceId", deviceId);
        return true;
    }

    @Override
    public boolean updateReverseShare(String userName, String applyType, String applyId, String messageId, int timeout) throws BusinessException {
        answer(messageId, "updateReverseShare", "userName", userName, "applyType", applyType, "applyId", applyId);
        return true;
    }

    @Override
    public String requestUniversalInfo(UniAccountUniversalInfo info, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            // Each request stores its info under a fresh "uni-" token, so asking twice with the
            // same info keeps two entries.
            String token = SaasCloud.newToken("uni-");
            SaasCloud.universalInfos.put(token, info);
            return token;
        }
    }

    @Override
    public boolean checkUniversalInfo(UniAccountUniversalInfo info, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            // Matches by the info's equals against every stored value; the token is not needed.
            return SaasCloud.universalInfos.containsValue(info);
        }
    }

    @Override
    public void updatePhoneConfig(String config, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            SaasCloud.phoneConfig = config;
        }
    }

    @Override
    public UpdateAndAdInfo queryAppUpdate(int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            return SaasCloud.updateInfo;
        }
    }

    @Override
    public UpdatePlatformInfo queryPlatformUpdate(String type, String version, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            return SaasCloud.platformUpdates.get(type);
        }
    }

    @Override
    public List<ShowEngineerRankBean> queryEngineerRank(String account, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            SaasCloud.Account found = SaasCloud.accounts.get(account);
            if (found == null) {
                throw SaasCloud.fail(SaasCloud.ERROR_NOT_FOUND);
            }
            return found.engineerRanks;
        }
    }

    @Override
    public List<GreyReleaseBean> queryGreyRelease(String appId, String udid, List<String> themes, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            List<GreyReleaseBean> result = new ArrayList<>();
            // The result keeps the order in which the releases were added. The break adds each
            // release at most once, even when several themes match its code.
            for (GreyReleaseBean bean : SaasCloud.greyReleases) {
                for (String theme : themes) {
                    if (theme.equalsIgnoreCase(bean.getCode())) {
                        result.add(bean);
                        break;
                    }
                }
            }
            return result;
        }
    }

    @Override
    public boolean checkFeatureEnabled(String appId, String udid, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            return SaasCloud.enabledFeatures.contains(appId + "/" + udid);
        }
    }

    @Override
    public UniUserInfo queryUniUserInfo(String account, String signature, String password, String region, int timeout) throws BusinessException {
        // The signature and region are ignored. A successful sign-in issues a new token, so this
        // call also changes the client's userToken, which makes the account's earlier token stop
        // matching any session.
        return SaasCloud.signIn(account, password).userInfo;
    }

    @Override
    public UPnPConfig queryUPnPConfig(String deviceId, String userName, String password, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            SaasCloud.CloudDevice device = SaasCloud.device(deviceId);
            // The config is created on the first query and kept, so later queries return the same
            // object, and changes made to it by the caller stay on the device.
            if (device.upnpConfig == null) {
                device.upnpConfig = new UPnPConfig();
            }
            return device.upnpConfig;
        }
    }

    @Override
    public boolean setUPnPEnabled(String deviceId, String userName, String password, boolean enable, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            // Only the flag is set; the stored UPnPConfig is left as it is.
            SaasCloud.device(deviceId).upnpEnabled = enable;
            return true;
        }
    }

    @Override
    public List<LinkedChanelBeans> getLinkedChannels(String userName, String password, String deviceId, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            return new ArrayList<>(SaasCloud.device(deviceId).linkedChannels);
        }
    }

    @Override
    public ArrayList<DDNSConfig> getDdnsConfigList(String deviceId, String userName, String password, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            return new ArrayList<>(SaasCloud.device(deviceId).ddnsConfigs);
        }
    }

    /** Replaces the device's config of the same type, or adds it; the device is config.getDeviceId(). */
    @Override
    public boolean setDDNSConfig(String userName, String password, DDNSConfig config, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            List<DDNSConfig> configs = SaasCloud.device(config.getDeviceId()).ddnsConfigs;
            // Replaces the first stored config whose type equals the new one. A stored config with
            // a null type never matches, so a new config is appended, and so is any config with a
            // type not yet stored.
            for (int i = 0; i < configs.size(); i++) {
                String type = configs.get(i).getType();
                if (type != null && type.equals(config.getType())) {
                    configs.set(i, config);
                    return true;
                }
            }
            configs.add(config);
            return true;
        }
    }

    private static String eventName(RecordInfo.RecordEventType eventType) {
        // SaasDeviceAll and null both map to the empty string, which matchesEvent treats as
        // matching every event type.
        if (eventType == null || eventType == RecordInfo.RecordEventType.SaasDeviceAll) {
            return "";
        }
        return eventType.getDescription();
    }

    private static List<RecordInfo> recordsFor(RecReqParams params) throws BusinessException {
        synchronized (SaasCloud.class) {
            List<RecordInfo> result = new ArrayList<>();
            // The channel key is the channel number as text, so channel number 0 finds channel "0"
            // as set up by addDevice. An endTime of 0 returns every record of the channel whatever
            // the start time.
            for (SaasCloud.CloudRecord record : SaasCloud.device(params.getDeviceSn()).recordsOf(String.valueOf(params.getChannelNum()))) {
                // Records that overlap the asked window (seconds), when one is asked.
                if (params.getEndTime() == 0 || (record.endTime >= params.getStartTime() && record.startTime <= params.getEndTime())) {
                    result.add(record.info);
                }
            }
            return result;
        }
    }

    private static void answer(String messageId, String action, Object... fields) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("action", action);
        // Fields come as name/value pairs. An odd last name without a value is dropped, and a
        // repeated name keeps its last value. A later answer for the same message id replaces the
        // earlier one.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            answer.put((String) fields[i], fields[i + 1]);
        }
        synchronized (SaasCloud.class) {
            SaasCloud.messageAnswers.put(messageId, answer);
        }
    }

    /**
     * From here on, members other than getCloudToken, listUserPushMessages and getUserInfo have no
     * cloud behaviour. Each returns false, null or 0, or does nothing, at once, without looking at
     * its arguments or at SaasCloud.
     */
    @Override
    public boolean verifyDevice(DeviceEntity device, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceBindResult bindDevice(String deviceId, String productId, String channelId, String key, String value, String name, String type, String content, String code, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public SoundCameraStatusInfo getSoundCameraState(String deviceId, String productId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateArcUser(String deviceId, String productId, String channelId, String key, ArcUserBean arcUserBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ArcPartUpgrade getArcPartUpgrade(String deviceId, String productId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public FillLightLightConfigModel getFillLightConfig(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcPartInfo getArcPartInfo(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceDebug(String deviceId, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceLanguage(String deviceId, String productId, String language, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public int queryDeviceCount(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public boolean setGearValue(String deviceId, String productId, int slotIndex, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceCapacity(String deviceId, String productId, String channelId, int capacity, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean deleteCloudRecords(List<Long> recordIds, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceExtra(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcSetModeBean setArcMode(String deviceId, String productId, String channelId, String key, String value, String mode, List<Integer> areaIds, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<AccountState> listAccountStates(ArrayList<String> accounts, String type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceCredential(String deviceId, String productId, String channelId, String key, String value, String name, String type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceMute(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateNvrConfig(String deviceId, String productId, String channelId, DeviceNvrInfoCommon deviceNvrInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceNetworkInfo getDeviceNetwork(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateDeviceGroups(String deviceId, String productId, String channelId, String key, List<String> addList, List<String> removeList, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceScene(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceAddInfo getDeviceAddStatus(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public String queryCloudInfo(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceCycle(String deviceId, int period, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceStream(String deviceId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setRelatedDevice(Device device, boolean enable, String deviceType, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcTimeDefence(String deviceId, String productId, String channelId, ArcTimeDefenceBean timeDefenceBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceConfig(String deviceId, String productId, String config, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateNvrInfo(String deviceId, String productId, String channelId, DeviceNvrInfoCommon deviceNvrInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public int addTempPassword(DoorAccessTempPasswordBean tempPasswordBean, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public boolean setDeviceSetup(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceVisible(String deviceId, String channelId, int visibility, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceStatus(String deviceId, String productId, String channelId, String status, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceStreamMode(String deviceId, String productId, String channelId, String key, int streamType, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcCardUserInfo(String deviceId, String productId, String channelId, ArcCardBean.UserInfo userInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceCommand(Device device, String command, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateArcUserInfo(String deviceId, String productId, String channelId, ArcUserBean arcUserBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public AbilityStatusInfo queryAbilityStatus(String deviceId, List<String> abilities, Map<String, List<String>> channelAbilities, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<UniAlarmMessageInfo> listAlarmMessages(String deviceId, String productId, String channelId, String type, long startTime, long endTime, int count, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ThirdLoginUserInfo loginThirdAccount(String accountType, String token, String openId, String unionId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<RelateChimeInfo> listRelateChimes(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateFaceGroup(String deviceId, String productId, String channelId, int groupType, String groupName, List<String> addIds, List<String> removeIds, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateFaceDBInfo(String deviceId, String productId, String channelId, String key, String value, String name, String type, Map<String, List<Integer>> groupChannels, Map<Integer, List<FaceDBInfo>> faceDBInfos, int count, String content, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceRingsInfo(String deviceId, String productId, UploadRingRequest uploadRingRequest, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceFeature(String deviceId, String productId, String channelId, String key, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSetupLocation(String deviceId, String productId, double longitude, double latitude, double altitude, long time, String address, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SummerTimeInfo getSummerTime(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<String> listDeviceIds(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<VideoMessageInfo> listVideoMessages(long time, String deviceId, String channelId, int count, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceVolume(String deviceId, String productId, String channelId, String key, int volume, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setLightSchedule(String deviceId, LightTimeSectionInfo info, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceAlarmThreshold queryAlarmThreshold(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<DoorAccessCardRecordMessage> listDoorCardRecords(DeviceEntity device, String channelId, long time, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean deleteDevices(String type, List<String> deviceIds, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<DeviceAppLogInfo> listAppLogs(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public String getDeviceKey(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceMaxUsers(String deviceId, String productId, String channelId, int maxUsers, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceCode(String deviceId, int code, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setExternalInput(String deviceId, String productId, String channelId, String key, ArcExternalInputBean input, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceNotifyToken(String deviceId, String productId, String token, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public int getDeviceStatusCode(String deviceId, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public ColorTempInfo getColorTempInfo(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public DoorAccessTempPwdList listTempPasswords(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceUpgrade(String deviceId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAuthorize(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SoundCameraStatusInfo querySoundCameraStatus(String deviceId, String channelId, List<Integer> types, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceCert(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public UniUserPushMessageInfo getUserPushMessage(long messageId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public String getCloudToken(int timeout) throws BusinessException {
        // Gives the token of the signed-in session, which is the same token stored as the client's
        // userToken.
        return SaasCloud.session().token;
    }

    @Override
    public UniSystemMessageInfo getSystemMessage(long messageId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceDualFlags(String deviceId, String productId, String channelId, boolean enable, boolean sync, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean resetDeviceState(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<String> listDeviceAliases(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArrayList<ArcTimeDefenceBean> listArcTimeDefence(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public String createShareLink(String deviceId, String productId, String channelId, String key, List<ShareInfo> shareInfos, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setChannelFlags(String deviceId, int flagType, SparseBooleanArray flags, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<GearInfo> getGearList(String deviceId, List<String> gearTypes, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceAudio(String deviceId, String productId, String channelId, String key, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceInput(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceRemote(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SolarIPCStorage getSolarStorageConfig(Device device, String type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public UniUserInfo getUserByLocation(int type, double latitude, double longitude, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcWifiConnectResult connectArcWifi(DeviceEntity device, String ssid, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcSIMNetWorkBean getArcSimNetworks(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceChannelSettings(String deviceId, String productId, String channelId, int type, String key, String value, int index, String name, String content, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean modifyDeviceName(String deviceId, String name, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceIdle(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateLocalDevice(LocalDeviceToCloudEntity device, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTimeZone(String deviceId, String productId, String channelId, String timeZone, int offset, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceCapture(String deviceId, String productId, String channelId, String key, boolean enable, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ArcDeviceInfo getArcDevice(ArcDeviceReq req, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public String getDeviceBinding(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean bindUniAccount(UniAccountUniversalInfo accountInfo, String type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSecret(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAutoUpdate(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<UniUserPushMessageInfo> listUserPushMessages(long minMessageId, int count, int timeout) throws BusinessException {
        synchronized (SaasCloud.class) {
            List<UniUserPushMessageInfo> result = new ArrayList<>();
            for (UniUserPushMessageInfo message : SaasCloud.session().pushMessages) {
                // Messages keep the order in which they were added, not sorted by id. Only ids
                // strictly above minMessageId count, and at most count of them are returned, so a
                // count of 0 gives an empty list.
                if (message.getId() > minMessageId && result.size() < count) {
                    result.add(message);
                }
            }
            return result;
        }
    }

    @Override
    public boolean setDeviceWakeup(Device device, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> wakeupElements, String productId, String channelId, String type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<RingsInfo> listRings(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceEnabled(String deviceId, String channelId, int status, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceBrightness(String deviceId, int brightness, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceMode(String deviceId, String productId, String channelId, String key, String value, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAccess(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceRecord(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public int addTempPasswords(String deviceId, String channelId, List<DoorAccessTempPwdBean> tempPwdBeans, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public DeviceAndChannelEntityList listDeviceChannels(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceProperty(String deviceId, String productId, String channelId, int type, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ArcWiredNetWorkBean getArcWiredNetWorks(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setArcUserInfo(String deviceId, String productId, String channelId, ArcUserBean arcUserBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<ArcWifiNetWorkBean> getArcWifiNetworks(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setNvrInfo(String deviceId, String productId, String channelId, DeviceNvrInfoCommon deviceNvrInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceAndChannelEntityList listDhDeviceChannels(List<DHDeviceLite> devices, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceEnable(Device device, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean addArcTimeDefence(String deviceId, String productId, String channelId, ArcTimeDefenceBean timeDefenceBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean removeDeviceEntity(DeviceEntity device, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public CMSInfo getCmsInfo(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceOpen(String deviceId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<UniLinkageMessageInfo> listLinkageMessages(String deviceId, String channelId, long time, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<DeviceStreamConfig> listStreamConfigs(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setChannelConfig(String deviceId, int channelIndex, String key, int type, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String createStreamUrl(DeviceStreamConfigReq req, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceOrder(String deviceId, int order, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDetectRegion(String deviceId, String productId, String channelId, DetectRegion detectRegion, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceGroup(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceVersion(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceCategory(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<AscDoorChannel> listDoorChannels(DeviceEntity device, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceDelay(String deviceId, String productId, String channelId, String key, int delay, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean removeDeviceRecords(String deviceId, String channelId, List<Long> recordIds, int timeout, String type) throws BusinessException {
        return false;
    }

    @Override
    public ArrayList<ArcPhoneBean> listArcPhones(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateDeviceSetting(Device device, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceSignature(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public VerifyEncryptInfo verifyEncrypt(String deviceId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceNotify(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ArrayList<AreaRoomBean> listAreaRooms(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceOffset(String deviceId, String productId, String channelId, String key, int offset, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public void syncDeviceState(DeviceEntity device, String clientId, int method, int addType, int timeout) throws BusinessException {
    }

    @Override
    public boolean setDeviceLanguageEx(String deviceId, String productId, String channelId, String language, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean unbindUniAccount(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean shareDevices(String deviceId, String channelId, List<ShareInfo> shareInfos, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SolarIpcElectricity getSolarIpcElectricity(Device device, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<ArcSIAProtocolBean> listArcSiaProtocols(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setUserDeviceFlag(int type, String deviceId, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcPartInfo(String deviceId, String productId, String channelId, String key, ArcPartInfo arcPartInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTimeRange(String deviceId, String productId, String channelId, String key, int startTime, int endTime, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public PIRAreaInfo getPirArea(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDevicePermission(String deviceId, String productId, String channelId, String key, String value, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceFunction(String deviceId, String productId, String channelId, String key, int type, int value, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTrigger(String deviceId, String productId, String channelId, String key, String value, int type, int count, List<String> ids, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public HashMap<String, UniPushCenterMessageInfo> getPushCenterMessages(List<String> deviceIds, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public int countDevicesByType(String deviceId, String deviceType, String channelId, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public boolean setDeviceSchedule(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public UniLoginInfo getLoginInfo(int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<ArcDeviceInfo> listArcDevices(List<ArcDeviceReq> reqs, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceAuth(DeviceEntity device, String productId, String channelId, String key, String value, List<String> ids, List<Integer> types, List<String> names, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceMeta(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAutoLock(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAlert(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAccount(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean addScene(String deviceId, String productId, String channelId, SceneBeanInfo sceneBeanInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DoorAccessStatus getDoorAccessStatus(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<LocalDeviceToCloudEntity> listLocalDevices(int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean removeDevice(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceHomeFlag(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setRecordExpiredTime(int expiredTime, String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public LinkWarnBean getLinkWarn(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<SolarIPCStorage> listSolarStorages(Device device, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceChannelName(String deviceId, String productId, String channelId, String name, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSign(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceChannels(String deviceId, List<Integer> channels, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceState(DeviceEntity device, int state, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceConfigFlag(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceBind(String deviceId, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSetting(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean deleteDeviceConfig(String deviceId, String key, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public int getDeviceCount(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public WifiConfig getWifiConfig(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public DetectRegion getDetectRegion(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public BreakMessageInfo getBreakMessage(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public SolarIPCStorage getSolarStorage(Device device, String type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAbilityStatus(String deviceId, String channelId, AbilityStatusInfo abilityStatus, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceVisibility(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ResponseMapInfo getResponseState(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public UploadImageBean uploadImage(String filePath, String type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceLevel(String deviceId, int level, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean checkDeviceLock(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceTags(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceActive(DeviceEntity device, int type, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public BreakMsgBean getBreakMsg(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public DeviceAddInfo addDeviceByCode(String deviceId, String code, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public int getDeviceLevel(Device device, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public boolean setDeviceAdmin(DeviceEntity device, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceHidden(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public Boolean queryDeviceSwitch(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArrayList<DoorAccessCardRecordMessage> listDoorAccessRecords(String deviceId, String productId, String channelId, String key, long time, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAreaRooms(String deviceId, String productId, String channelId, List<AreaRoomBean> areaRooms, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateDeviceInfo(String deviceId, String productId, String channelId, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public QueryThirdAccountInfoResponse queryThirdAccount(String accountType, String token, String openId, String unionId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public SoundCameraStatusInfo getSoundCameraStatus(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAutoDeleteConfig(String deviceId, String productId, String channelId, String key, int days, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setNvrInfoList(String deviceId, String productId, String channelId, List<DeviceNvrInfoBean> nvrInfos, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateScene(String deviceId, String productId, String channelId, SceneBeanInfo sceneBeanInfo, String value, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAuthority(DeviceEntity device, String productId, String channelId, String key, List<AuthorityStatusBean> authorityStatusList, List<AreaRoomBean> areaRooms, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceDirection(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceCode(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceAccessList(DeviceEntity device, String type, List<String> accessList, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAutoNVRInfo(String deviceId, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public LightTimeSectionInfo getLightTimeSection(String deviceId, List<Integer> channels, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public int getDeviceRole(String deviceId, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public UniUserInfo.UserIcon getUserIcon(String filePath, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceDisplay(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DoorAccessTempPasswordBean updateTempPassword(DoorAccessTempPasswordBean tempPasswordBean, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceParam(String deviceId, String productId, String channelId, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAccessMode(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceAddInfo getDeviceAddInfo(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public CurWifiInfo getCurrentWifi(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public void clearDeviceCache(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
    }

    @Override
    public boolean setDeviceAddress(String deviceId, String productId, String channelId, String address, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceBackup(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setUniAccountFlag(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceLock(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceThreshold(String deviceId, String productId, String channelId, String key, int threshold, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public UniPushConfigInfo getPushConfig(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public UploadImageInfo uploadDeviceImage(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public SolarWorkMode getSolarWorkMode(Device device, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public UpgradeStatusInfo getUpgradeStatus(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceDelayOnline(DeviceEntity device, int type, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean checkDeviceStatus(DeviceEntity device, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean uploadLocalDevice(LocalDeviceToCloudEntity device, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setGlobalFlag(boolean enable, String key, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDevicePeriod(String deviceId, String productId, String channelId, String key, int type, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public MotionRegionInfo getMotionRegion(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setArcPartUpgrade(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public UniLoginInfo loginByThirdAccount(UniAccountUniversalInfo.ThirdAccountType thirdAccountType, String token, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setArcSimNetworks(String deviceId, String productId, String channelId, ArcSIMNetWorkBean simNetWorkBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public FaceDBCloudInfo getFaceDBCloud(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean addArcPart(String deviceId, String productId, String channelId, String key, ArcPartInfo arcPartInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTiming(String deviceId, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceRange(String deviceId, String productId, String channelId, String key, int range, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setButtonElements(String deviceId, String productId, String channelId, String key, List<ButtonElement> buttonElements, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDevicePower(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public AlarmBoxFaultBean getAlarmBoxFault(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<UniChannelLatestMessageInfo> listChannelLatestMessages(List<UniChannelLatestMessageParams> params, String type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceSwitch(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean removeDeviceChannels(String deviceId, String channelId, List<Long> ids, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public AccountCancellationInfo getAccountCancellation(int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<Integer> listChannelIds(String deviceId, String productId, String channelId, int type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<UniSystemMessageInfo> listSystemMessages(long minMessageId, int count, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean isDeviceOnline(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTime(String deviceId, String productId, String time, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean bindDeviceList(String deviceId, List<String> deviceIds, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceImage(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public UploadInfo getUploadInfo(UploadInfo.UploadType uploadType, int count, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<DoorInfo> listDoors(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public UniUserInfo getUserInfo(int timeout) throws BusinessException {
        // Gives the session account's UniUserInfo itself, so changes made by the caller show up in
        // the cloud state.
        return SaasCloud.session().userInfo;
    }

    @Override
    public void notifyDeviceChanged(String deviceId, String channelId) {
    }

    @Override
    public SceneBeanInfo getScene(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public UpgradeStatusInfo getChannelUpgradeStatus(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceQuota(String deviceId, String productId, String channelId, String key, int quota, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<DeviceLogInfo> listDeviceLogs(int page, String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceRoom(String deviceId, String productId, String channelId, int roomId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceScale(String deviceId, String productId, String channelId, double scale, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public UpgradeInfo getUpgradeInfo(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceOption(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean isDeviceReady(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAutoRecord(String deviceId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean bindRelatedDevice(Device.RelateType relateType, String deviceId, String channelId, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceOwnerFlag(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcSiaProtocols(String deviceId, String productId, String channelId, List<ArcSIAProtocolBean> protocols, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceType(String deviceId, String channelId, int type, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceChannelList(String deviceId, String productId, String channelId, String key, List<Integer> channels, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSwitches(String deviceId, String productId, String channelId, boolean enable, boolean sync, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<ArcUserBean> getArcUsers(DeviceEntity device, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceIdValue(String deviceId, String productId, String channelId, String key, String value, String name, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAreaRoom(String deviceId, String productId, String channelId, String key, String value, String name, String type, AreaRoomBean areaRoom, String content, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public GetVideoMessageInfoWrap getVideoMessages(DeviceEntity device, int count, String beginTime, String endTime, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public UniUserInfo loginUser(String account, String password, String type, String code, String clientId, String language, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceSetupEx(String deviceId, String productId, String channelId, int type, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceReboot(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<UniAlarmMessageInfo> listChannelAlarmMessages(String deviceId, String productId, String channelId, String type, long startTime, long endTime, int count, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public SubscribeFullBean getSubscribeInfo(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setUserDeviceRole(int role, List<String> deviceIds, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<ScanWifiInfoElement> scanWifis(DeviceEntity device, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public DeviceShareInfo getDeviceShare(String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceChannel(String deviceId, String productId, String channelId, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSecurity(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceGeo(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCloudAlarm(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<ArcPartInfo> listArcParts(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateDeviceState(DeviceEntity device, int state, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String shareDeviceList(List<DeviceEntity> devices, String productId, String channelId, String key, String value, int type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDevicePrivacyMode(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean deleteDeviceRecord(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceLinkage(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SceneBeanInfo querySceneInfo(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<Long> getChannelTime(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean transferUniAccount(UniAccountUniversalInfo fromAccountInfo, UniAccountUniversalInfo toAccountInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceHash(String deviceId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcGetAccessoryStatus getAccessoryStatus(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceTag(String deviceId, String productId, String tag, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAttr(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateUniAccount(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTimer(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceBinding(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean isDeviceBlocked(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public RingstoneConfig getRingtoneConfig(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<ServerInfo> listServers(int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceSecretKey(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAutoSync(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDevicePrivacy(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateDeviceRoles(DeviceEntity device, String productId, String channelId, String key, List<String> roles, List<Integer> modes, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAccountInfo(String deviceId, String productId, String channelId, String key, String value, String name, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTimeout(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceChannelOption(String deviceId, String productId, String channelId, String key, int type, boolean enable, String value, int index, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String createShareToken(String deviceId, String productId, String channelId, String key, List<ShareInfo> shareInfos, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<DHDeviceLite> listDhDevices(ArrayList<Boolean> flags, long time, int count, String type, String value, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public String getDeviceAlias(String deviceId, int type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcCardBean getArcCard(String deviceId, String productId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<UniChannelLatestMessageInfo> listLatestMessages(List<UniChannelLatestMessageParams> params, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceRegion(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceAddInfo queryDeviceAddInfo(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setArcWiredNetWorks(String deviceId, String productId, String channelId, ArcWiredNetWorkBean wiredNetWorkBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<AlarmPartEntity> listAlarmParts(String deviceId, String productId, String channelId, Integer alarmStatus, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceRetry(String deviceId, String channelId, int retryCount, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<SceneListBean> listScenes(String deviceId, String productId, String channelId, String key, List<Integer> sceneTypes, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceShareFlag(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceAndChannelEntityList listDeviceAndChannels(String type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceDeploy(String deviceId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean removeDeviceFlag(String deviceId, String deviceType, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ResponseMapInfo getResponseMap(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceInterval(String deviceId, int interval, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceOwnerName(DeviceEntity device, String productId, String channelId, String name, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public UniImageValidCodeInfo getImageValidCode(int width, int height, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public int addDeviceProfile(String deviceId, String productId, String channelId, String key, String value, String name, String type, String content, String code, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public boolean isDeviceAvailable(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceNonce(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceRemark(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceAddInfo queryDeviceAddState(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean modifyUniAccount(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<VTHDefenceStatusInfo> listDefenceStatus(List<DeviceEntity> devices, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<ArcCardBean> listArcCards(String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateArcPart(String deviceId, String productId, String channelId, String key, ArcPartInfo arcPartInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public AccountCancellationInfo requestAccountCancel(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public int getDeviceSlotCount(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public ArcSetModeBean getArcSetMode(String deviceId, String productId, String channelId, String key, String value, String mode, List<Integer> areaIds, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcParWithCardInfo getArcPartWithCardInfo(String deviceId, String productId, String channelId, Integer type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public CompanyInfo getCompanyInfo(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<RelateDeviceInfo> listRelateDevices(int type, int page, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setCmsInfo(String deviceId, String productId, String channelId, CMSInfo cmsInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceLimits(String deviceId, String productId, String channelId, String key, String value, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTags(String deviceId, String productId, String channelId, String key, List<String> tags, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSubscribe(String deviceId, String channelId, boolean enable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateSmartDevice(UpdateSmartDevReq req, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceReport(String deviceId, int page, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public UpgradeStatusInfo getDeviceUpgradeStatus(String deviceId, String productId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<AlarmBoxAreaStatus> listAlarmBoxAreaStatus(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceRelation(String deviceId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<VTOLock> listVtoLocks(int type, String deviceId, String productId, String channelId, int timeout) throws BusinessException {
        return null;
    }
}
