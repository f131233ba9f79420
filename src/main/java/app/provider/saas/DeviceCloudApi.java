/*
 * Declares the client-side contract for a cloud service that covers devices, channels, alarm hubs,
 * door access, scenes, messages, sharing and user accounts. Each operation hands its result back
 * as a return value rather than through a callback, so a caller handles the value and any
 * BusinessException at the same call site. Most device calls name their target with a deviceId
 * string, often followed by productId, channelId and key strings. The interface declares no
 * fields, so it shares no state of its own.
 */
package app.provider.saas;

import android.util.SparseBooleanArray;

import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.base.IBaseProvider;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud-side calls for devices, channels, accounts and messages. Every method but
 * initClient, setUserToken and notifyDeviceChanged takes a timeout and declares the
 * checked BusinessException, so callers must catch it or rethrow it. The timeout is the last
 * argument in every method except removeDeviceRecords.
 */
public interface DeviceCloudApi extends IBaseProvider {

    /**
     * type and timeout are adjacent ints, so swapping them compiles. For example, verifyDevice(d,
     * 5000, 1) passes 5000 as the type and 1 as the timeout.
     */
    boolean verifyDevice(DeviceEntity device, int type, int timeout) throws BusinessException;

    /**
     * Writes one DDNSConfig keyed by deviceId and productId. The matching reader,
     * getDdnsConfigList, also takes a channelId and returns an ArrayList rather than a single
     * config.
     */
    boolean setDDNSConfig(String deviceId, String productId, DDNSConfig ddnsConfig, int timeout) throws BusinessException;

    /**
     * Nine String parameters run in a row from deviceId to code, so the compiler cannot catch an
     * argument shifted by one place. addDeviceProfile takes exactly the same list but returns an
     * int instead of a DeviceBindResult.
     */
    DeviceBindResult bindDevice(String deviceId, String productId, String channelId, String key, String value, String name, String type, String content, String code, int timeout) throws BusinessException;

    /**
     * enable comes before channelId here, unlike most setters in this interface, where channelId
     * is the third argument.
     */
    boolean updateBrowShare(String deviceId, String productId, boolean enable, String channelId, int timeout) throws BusinessException;

    /**
     * Has the same (String, String, int) shape and the same return type as getSoundCameraStatus.
     * Here the second String is productId, while there it is channelId, so a call that uses the
     * wrong one still compiles. querySoundCameraStatus adds a List<Integer> of types.
     */
    SoundCameraStatusInfo getSoundCameraState(String deviceId, String productId, int timeout) throws BusinessException;

    /**
     * Differs from updateArcUserInfo and setArcUserInfo only by the key String placed before the
     * ArcUserBean. Those two share an identical parameter list with each other.
     */
    boolean updateArcUser(String deviceId, String productId, String channelId, String key, ArcUserBean arcUserBean, int timeout) throws BusinessException;

    /**
     * Reads with deviceId and productId. setArcPartUpgrade, by contrast, takes only deviceId and
     * no ArcPartUpgrade value.
     */
    ArcPartUpgrade getArcPartUpgrade(String deviceId, String productId, int timeout) throws BusinessException;

    /**
     * Takes no device or account argument, only the timeout.
     */
    UpdateAndAdInfo queryAppUpdate(int timeout) throws BusinessException;

    FillLightLightConfigModel getFillLightConfig(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * Returns one ArcPartInfo for a four-string address. addArcPart, updateArcPart and
     * setArcPartInfo take the same four strings plus an ArcPartInfo, with identical parameter
     * lists. listArcParts drops key and returns a List.
     */
    ArcPartInfo getArcPartInfo(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * Has the (String, String, int) shape shared with setDeviceBind, setDeviceTiming,
     * setAutoNVRInfo, checkFeatureEnabled and deleteDeviceConfig, so the second String is told
     * apart only by which method is called.
     */
    boolean setDeviceDebug(String deviceId, String value, int timeout) throws BusinessException;

    /**
     * language is the third String here. setDeviceLanguageEx inserts channelId before it, so the
     * two take three and four Strings before the timeout and cannot be confused at compile time.
     */
    boolean setDeviceLanguage(String deviceId, String productId, String language, int timeout) throws BusinessException;

    /**
     * Takes only the timeout and returns a List of MaintainServiceInfo.
     */
    List<MaintainServiceInfo> getMaintainServices(int timeout) throws BusinessException;

    /**
     * queryDeviceCount, getDeviceCount and countDevicesByType all map (String, String, String,
     * int) to int. In countDevicesByType the middle String is deviceType rather than productId.
     */
    int queryDeviceCount(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * slotIndex and timeout are adjacent ints, so they can be swapped without a compile error.
     * Reading gears goes through getGearList, which takes a list of type names instead.
     */
    boolean setGearValue(String deviceId, String productId, int slotIndex, int timeout) throws BusinessException;

    /**
     * setDeviceCapacity, setDeviceMaxUsers, setDeviceParam, setDeviceRoom, setDeviceChannel and
     * updateDeviceInfo all take three Strings and two ints. The value int and the timeout int can
     * be swapped in any of them without a compile error.
     */
    boolean setDeviceCapacity(String deviceId, String productId, String channelId, int capacity, int timeout) throws BusinessException;

    /**
     * Takes record ids with no device or channel. removeDeviceRecords and removeDeviceChannels
     * scope their List<Long> of ids by deviceId and channelId.
     */
    boolean deleteCloudRecords(List<Long> recordIds, int timeout) throws BusinessException;

    /**
     * One of six (String, int) readers returning String. The others are getDeviceKey,
     * getDeviceBinding, getDeviceVersion, getDeviceTags and getDeviceCode.
     */
    String getDeviceExtra(String deviceId, int timeout) throws BusinessException;

    /**
     * Both the parameter list and the ArcSetModeBean return type match getArcSetMode exactly. Only
     * the method name decides which operation runs.
     */
    ArcSetModeBean setArcMode(String deviceId, String productId, String channelId, String key, String value, String mode, List<Integer> areaIds, int timeout) throws BusinessException;

    /**
     * The parameter is declared as ArrayList, not List. A list from List.of or Arrays.asList must
     * be copied first, for example with new ArrayList<>(accounts), before the call compiles.
     */
    List<AccountState> listAccountStates(ArrayList<String> accounts, String type, int timeout) throws BusinessException;

    /**
     * Seven consecutive Strings, from deviceId to type, precede the timeout, so any adjacent pair
     * can be swapped unnoticed.
     */
    boolean setDeviceCredential(String deviceId, String productId, String channelId, String key, String value, String name, String type, int timeout) throws BusinessException;

    /**
     * setDeviceMute, setDeviceAuthorize, setDeviceRecord, setDeviceNotify, setDeviceVisibility,
     * setDeviceHidden, setDeviceDisplay, setDeviceAccessMode, setDeviceSwitch,
     * setDevicePrivacyMode, setDeviceBinding, setDeviceShareFlag and setDeviceReboot all share the
     * (String, String, String, String, boolean, int) shape. Among these thirteen, only the name
     * selects the behaviour.
     */
    boolean setDeviceMute(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * Its parameter list is identical to updateNvrInfo and setNvrInfo. setNvrInfoList instead
     * takes a List<DeviceNvrInfoBean>, whose element type differs from DeviceNvrInfoCommon.
     */
    boolean updateNvrConfig(String deviceId, String productId, String channelId, DeviceNvrInfoCommon deviceNvrInfo, int timeout) throws BusinessException;

    /**
     * Takes only deviceId. getWifiConfig and getCurrentWifi are the other network readers with the
     * same (String, int) shape.
     */
    DeviceNetworkInfo getDeviceNetwork(String deviceId, int timeout) throws BusinessException;

    /**
     * addList and removeList are both List<String>, so passing them in reverse order compiles. The
     * same holds for addIds and removeIds in updateFaceGroup.
     */
    boolean updateDeviceGroups(String deviceId, String productId, String channelId, String key, List<String> addList, List<String> removeList, int timeout) throws BusinessException;

    /**
     * Part of the (String, String, String, String, int, int) group, where the type int sits
     * directly before the timeout int.
     */
    boolean setDeviceScene(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException;

    /**
     * getDeviceAddStatus, getDeviceAddInfo and queryDeviceAddState all map (String, int) to
     * DeviceAddInfo. queryDeviceAddInfo and addDeviceByCode return the same type from longer
     * argument lists.
     */
    DeviceAddInfo getDeviceAddStatus(String deviceId, int timeout) throws BusinessException;

    /**
     * Same (String, String, String, String, int) to String shape as getDeviceSignature.
     */
    String queryCloudInfo(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * setDeviceCycle, setDeviceLevel, setDeviceBrightness, setDeviceOrder and setDeviceInterval
     * all take (String, int, int). For example, setDeviceCycle(id, 3000, 7) passes 3000 as the
     * period and 7 as the timeout.
     */
    boolean setDeviceCycle(String deviceId, int period, int timeout) throws BusinessException;

    /**
     * setDeviceStream, setDeviceUpgrade, setDeviceOpen and setDeviceRelation share the (String,
     * String, int) to boolean shape, with channelId as the second String.
     */
    boolean setDeviceStream(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * Takes a whole Device. bindRelatedDevice instead takes a Device.RelateType plus deviceId and
     * channelId.
     */
    boolean setRelatedDevice(Device device, boolean enable, String deviceType, int timeout) throws BusinessException;

    /**
     * Its parameter list is identical to addArcTimeDefence. listArcTimeDefence returns the stored
     * entries as an ArrayList.
     */
    boolean setArcTimeDefence(String deviceId, String productId, String channelId, ArcTimeDefenceBean timeDefenceBean, int timeout) throws BusinessException;

    /**
     * config is a single String placed after productId, with no channelId.
     */
    boolean setDeviceConfig(String deviceId, String productId, String config, int timeout) throws BusinessException;

    boolean updateNvrInfo(String deviceId, String productId, String channelId, DeviceNvrInfoCommon deviceNvrInfo, int timeout) throws BusinessException;

    /**
     * Takes a DoorAccessTempPasswordBean and returns an int. addTempPasswords takes a list of
     * DoorAccessTempPwdBean, which is a different class, so beans of one kind do not fit the
     * other. updateTempPassword returns the bean type instead of an int.
     */
    int addTempPassword(DoorAccessTempPasswordBean tempPasswordBean, int timeout) throws BusinessException;

    boolean setDeviceSetup(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    /**
     * Identical in shape to setDeviceEnabled: two Strings, then two ints, where the value and the
     * timeout can be swapped.
     */
    boolean setDeviceVisible(String deviceId, String channelId, int visibility, int timeout) throws BusinessException;

    /**
     * status is a String followed by a separate enable boolean.
     */
    boolean setDeviceStatus(String deviceId, String productId, String channelId, String status, boolean enable, int timeout) throws BusinessException;

    /**
     * streamType and timeout are adjacent ints within the four-String, two-int setter group.
     */
    boolean setDeviceStreamMode(String deviceId, String productId, String channelId, String key, int streamType, int timeout) throws BusinessException;

    /**
     * Takes only the nested ArcCardBean.UserInfo. getArcCard returns the whole ArcCardBean and
     * takes no channelId, while listArcCards returns every card for a channel.
     */
    boolean setArcCardUserInfo(String deviceId, String productId, String channelId, ArcCardBean.UserInfo userInfo, int timeout) throws BusinessException;

    /**
     * Takes a whole Device plus a free-form command String.
     */
    boolean setDeviceCommand(Device device, String command, int timeout) throws BusinessException;

    boolean updateArcUserInfo(String deviceId, String productId, String channelId, ArcUserBean arcUserBean, int timeout) throws BusinessException;

    /**
     * abilities is a flat list for the device, and channelAbilities maps String keys to lists.
     * setAbilityStatus writes an AbilityStatusInfo back by deviceId and channelId.
     */
    AbilityStatusInfo queryAbilityStatus(String deviceId, List<String> abilities, Map<String, List<String>> channelAbilities, int timeout) throws BusinessException;

    /**
     * Its parameter list is identical to listChannelAlarmMessages. startTime and endTime are
     * adjacent longs, and count and timeout are adjacent ints, so either pair can be swapped
     * without a compile error.
     */
    List<UniAlarmMessageInfo> listAlarmMessages(String deviceId, String productId, String channelId, String type, long startTime, long endTime, int count, int timeout) throws BusinessException;

    /**
     * Takes the same four Strings as queryThirdAccount but returns ThirdLoginUserInfo rather than
     * QueryThirdAccountInfoResponse. loginByThirdAccount takes an enum and one token instead.
     */
    ThirdLoginUserInfo loginThirdAccount(String accountType, String token, String openId, String unionId, int timeout) throws BusinessException;

    List<RelateChimeInfo> listRelateChimes(String deviceId, int timeout) throws BusinessException;

    /**
     * groupType is an int that comes before groupName. addIds and removeIds are both List<String>,
     * so they can be passed in reverse order.
     */
    boolean updateFaceGroup(String deviceId, String productId, String channelId, int groupType, String groupName, List<String> addIds, List<String> removeIds, int timeout) throws BusinessException;

    /**
     * The two maps have different key types, String and Integer, so they cannot be swapped. The
     * seven Strings before them and the count int before content have no such protection.
     */
    boolean updateFaceDBInfo(String deviceId, String productId, String channelId, String key, String value, String name, String type, Map<String, List<Integer>> groupChannels, Map<Integer, List<FaceDBInfo>> faceDBInfos, int count, String content, int timeout) throws BusinessException;

    /**
     * Uploads through an UploadRingRequest. listRings reads back a List<RingsInfo> by deviceId
     * alone.
     */
    boolean setDeviceRingsInfo(String deviceId, String productId, UploadRingRequest uploadRingRequest, int timeout) throws BusinessException;

    boolean setDeviceFeature(String deviceId, String productId, String channelId, String key, int value, int timeout) throws BusinessException;

    /**
     * records comes first, before deviceId, unlike nearly every other device call in this
     * interface.
     */
    boolean uploadRecords(List<RecordInfo> records, String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * longitude comes before latitude here, the reverse of getUserByLocation, and all three are
     * doubles. Arguments ordered as in that method, with latitude 30.2 and longitude 120.1, would
     * store 30.2 as the longitude.
     */
    boolean setDeviceSetupLocation(String deviceId, String productId, double longitude, double latitude, double altitude, long time, String address, int timeout) throws BusinessException;

    SummerTimeInfo getSummerTime(String deviceId, int timeout) throws BusinessException;

    /**
     * Returns List<String>. listChannelIds, with a similar address, returns List<Integer>.
     */
    List<String> listDeviceIds(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * The long time comes first, and count and timeout are adjacent ints. getVideoMessages takes
     * beginTime and endTime as Strings instead of longs.
     */
    List<VideoMessageInfo> listVideoMessages(long time, String deviceId, String channelId, int count, int timeout) throws BusinessException;

    boolean setDeviceVolume(String deviceId, String productId, String channelId, String key, int volume, int timeout) throws BusinessException;

    /**
     * Writes by deviceId alone. getLightTimeSection reads with an extra List<Integer> of channels.
     */
    boolean setLightSchedule(String deviceId, LightTimeSectionInfo info, int timeout) throws BusinessException;

    /**
     * Takes deviceId and channelId with no productId.
     */
    DeviceAlarmThreshold queryAlarmThreshold(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * Addresses the device with a DeviceEntity and returns a List. listDoorAccessRecords addresses
     * it with four Strings and returns an ArrayList.
     */
    List<DoorAccessCardRecordMessage> listDoorCardRecords(DeviceEntity device, String channelId, long time, int timeout) throws BusinessException;

    /**
     * type comes before the list of ids, not after.
     */
    boolean deleteDevices(String type, List<String> deviceIds, int timeout) throws BusinessException;

    List<DeviceAppLogInfo> listAppLogs(String deviceId, int timeout) throws BusinessException;

    /**
     * Another (String, int) reader returning String, alongside getDeviceExtra.
     */
    String getDeviceKey(String deviceId, int timeout) throws BusinessException;

    boolean setDeviceMaxUsers(String deviceId, String productId, String channelId, int maxUsers, int timeout) throws BusinessException;

    /**
     * The int code sits between deviceId and channelId. getDeviceCode returns a String, so the two
     * do not share a value type.
     */
    boolean setDeviceCode(String deviceId, int code, String channelId, int timeout) throws BusinessException;

    /**
     * value is a String placed after the ArcExternalInputBean rather than inside the key and value
     * run used elsewhere.
     */
    boolean setExternalInput(String deviceId, String productId, String channelId, String key, ArcExternalInputBean input, String value, int timeout) throws BusinessException;

    /**
     * token is the third String, after productId.
     */
    boolean setDeviceNotifyToken(String deviceId, String productId, String token, int timeout) throws BusinessException;

    /**
     * Returns a bare int status code.
     */
    int getDeviceStatusCode(String deviceId, int timeout) throws BusinessException;

    ColorTempInfo getColorTempInfo(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * Returns the DoorAccessTempPwdList wrapper rather than a java.util.List.
     */
    DoorAccessTempPwdList listTempPasswords(String deviceId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceUpgrade(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * Despite their similar names, setDeviceAuthorize, setDeviceAuthority and setDeviceAuth take
     * unrelated parameter lists.
     */
    boolean setDeviceAuthorize(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * types is a List<Integer>, unlike getSoundCameraState and getSoundCameraStatus, which take
     * none.
     */
    SoundCameraStatusInfo querySoundCameraStatus(String deviceId, String channelId, List<Integer> types, int timeout) throws BusinessException;

    boolean setDeviceCert(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    /**
     * Reads one message by its long id. listUserPushMessages pages from a long minMessageId.
     */
    UniUserPushMessageInfo getUserPushMessage(long messageId, int timeout) throws BusinessException;

    /**
     * Takes only the timeout and returns a String.
     */
    String getCloudToken(int timeout) throws BusinessException;

    UniSystemMessageInfo getSystemMessage(long messageId, int timeout) throws BusinessException;

    /**
     * enable and sync are adjacent booleans, so swapping them compiles. setDeviceSwitches has the
     * same pair.
     */
    boolean setDeviceDualFlags(String deviceId, String productId, String channelId, boolean enable, boolean sync, String value, int timeout) throws BusinessException;

    boolean resetDeviceState(String deviceId, int timeout) throws BusinessException;

    /**
     * Returns a list with deviceId only. getDeviceAlias takes an extra int type, which sits
     * directly before the timeout int.
     */
    List<String> listDeviceAliases(String deviceId, int timeout) throws BusinessException;

    /**
     * Returns ArrayList rather than List, so a caller can hold the concrete type without copying.
     */
    ArrayList<ArcTimeDefenceBean> listArcTimeDefence(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * Identical in both parameters and String return to createShareToken.
     */
    String createShareLink(String deviceId, String productId, String channelId, String key, List<ShareInfo> shareInfos, int timeout) throws BusinessException;

    /**
     * flags is an android.util.SparseBooleanArray, which maps int keys to booleans. Its get
     * returns false for a key that was never put, so a flag left out reads the same as one put to
     * false.
     */
    boolean setChannelFlags(String deviceId, int flagType, SparseBooleanArray flags, int timeout) throws BusinessException;

    /**
     * Takes gear type names as Strings. setGearValue writes by an int slotIndex.
     */
    List<GearInfo> getGearList(String deviceId, List<String> gearTypes, int timeout) throws BusinessException;

    /**
     * value and timeout are adjacent ints.
     */
    boolean setDeviceAudio(String deviceId, String productId, String channelId, String key, int value, int timeout) throws BusinessException;

    boolean setDeviceInput(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * setDeviceSetup, setDeviceCert, setDeviceRemote, setDeviceAccount, setDeviceSign,
     * setDeviceSetting, setDeviceOwnerFlag, setDeviceSecretKey, setCloudAlarm and setDeviceRemark
     * all take five Strings then the timeout. Among these ten, only the name selects the
     * behaviour.
     */
    boolean setDeviceRemote(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    /**
     * Its parameter list and return type are identical to getSolarStorage. listSolarStorages drops
     * type and returns a List.
     */
    SolarIPCStorage getSolarStorageConfig(Device device, String type, int timeout) throws BusinessException;

    /**
     * latitude comes before longitude, the reverse of setDeviceSetupLocation. type and the timeout
     * are ints at opposite ends.
     */
    UniUserInfo getUserByLocation(int type, double latitude, double longitude, int timeout) throws BusinessException;

    /**
     * Returns an ArcWifiConnectResult for one ssid. getArcWifiNetworks returns a List, while
     * getArcWiredNetWorks and getArcSimNetworks each return a single bean.
     */
    ArcWifiConnectResult connectArcWifi(DeviceEntity device, String ssid, int timeout) throws BusinessException;

    ArcSIMNetWorkBean getArcSimNetworks(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * type, index and timeout are three ints spread through the list. Between them run four
     * Strings (key, value, name, content) that can be swapped unnoticed.
     */
    boolean setDeviceChannelSettings(String deviceId, String productId, String channelId, int type, String key, String value, int index, String name, String content, int timeout) throws BusinessException;

    /**
     * listRecordsAdvanced and queryRecordsByDevice both take (RecReqParams, int). querySmdRecords and
     * queryRecords both take (RecReqParams, int, int). Within each pair the compiler cannot
     * catch the wrong choice.
     */
    List<RecordInfo> listRecordsAdvanced(RecReqParams params, int timeout) throws BusinessException;

    /**
     * Renames by deviceId alone. setDeviceChannelName also takes productId and channelId.
     */
    boolean modifyDeviceName(String deviceId, String name, int timeout) throws BusinessException;

    boolean setDeviceIdle(String deviceId, int timeout) throws BusinessException;

    /**
     * Its parameter list is identical to uploadLocalDevice. listLocalDevices returns the same
     * entity type in a List.
     */
    boolean updateLocalDevice(LocalDeviceToCloudEntity device, int timeout) throws BusinessException;

    /**
     * timeZone is a String, and offset is a separate int that sits directly before the timeout
     * int.
     */
    boolean setDeviceTimeZone(String deviceId, String productId, String channelId, String timeZone, int offset, int timeout) throws BusinessException;

    /**
     * value follows enable, unlike the boolean-last setters.
     */
    boolean setDeviceCapture(String deviceId, String productId, String channelId, String key, boolean enable, String value, int timeout) throws BusinessException;

    /**
     * Takes one ArcDeviceReq. listArcDevices takes a list of them and returns a list of
     * ArcDeviceInfo.
     */
    ArcDeviceInfo getArcDevice(ArcDeviceReq req, int timeout) throws BusinessException;

    /**
     * Returns a String, unlike setDeviceBinding, which writes a boolean flag.
     */
    String getDeviceBinding(String deviceId, int timeout) throws BusinessException;

    /**
     * Takes an extra type String. setUniAccountFlag, updateUniAccount, modifyUniAccount,
     * checkUniversalInfo and unbindUniAccount all take only (UniAccountUniversalInfo, int) and
     * return boolean.
     */
    boolean bindUniAccount(UniAccountUniversalInfo accountInfo, String type, int timeout) throws BusinessException;

    boolean setDeviceSecret(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    boolean setDeviceAutoUpdate(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException;

    /**
     * count and timeout are adjacent ints. listSystemMessages has the same (long, int, int) shape.
     */
    List<UniUserPushMessageInfo> listUserPushMessages(long minMessageId, int count, int timeout) throws BusinessException;

    String requestUniversalInfo(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    /**
     * The element type is the nested PeriodicWakeupElement from the lechange open SDK's
     * setDeviceWakeupParam. productId and channelId come after the list, not before it.
     */
    boolean setDeviceWakeup(Device device, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> wakeupElements, String productId, String channelId, String type, int timeout) throws BusinessException;

    List<RingsInfo> listRings(String deviceId, int timeout) throws BusinessException;

    /**
     * status and timeout are adjacent ints, with the same shape as setDeviceVisible.
     */
    boolean setDeviceEnabled(String deviceId, String channelId, int status, int timeout) throws BusinessException;

    boolean setDeviceBrightness(String deviceId, int brightness, int timeout) throws BusinessException;

    /**
     * value is a String, and enable comes after it.
     */
    boolean setDeviceMode(String deviceId, String productId, String channelId, String key, String value, boolean enable, int timeout) throws BusinessException;

    boolean setDeviceAccess(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceRecord(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * Returns an int and takes a list of DoorAccessTempPwdBean, not DoorAccessTempPasswordBean.
     */
    int addTempPasswords(String deviceId, String channelId, List<DoorAccessTempPwdBean> tempPwdBeans, int timeout) throws BusinessException;

    /**
     * Has the same (String, int) shape and return type as listDeviceAndChannels, whose String is a
     * type rather than a deviceId.
     */
    DeviceAndChannelEntityList listDeviceChannels(String deviceId, int timeout) throws BusinessException;

    /**
     * type is an int that comes before the String value.
     */
    boolean setDeviceProperty(String deviceId, String productId, String channelId, int type, String value, int timeout) throws BusinessException;

    ArcWiredNetWorkBean getArcWiredNetWorks(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setArcUserInfo(String deviceId, String productId, String channelId, ArcUserBean arcUserBean, int timeout) throws BusinessException;

    List<ArcWifiNetWorkBean> getArcWifiNetworks(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * username and password are adjacent Strings. setUPnPEnabled writes only an enable flag.
     */
    UPnPConfig queryUPnPConfig(String deviceId, String username, String password, int timeout) throws BusinessException;

    boolean setNvrInfo(String deviceId, String productId, String channelId, DeviceNvrInfoCommon deviceNvrInfo, int timeout) throws BusinessException;

    /**
     * The List<DHDeviceLite> returned by listDhDevices matches this parameter type and can be
     * passed straight in.
     */
    DeviceAndChannelEntityList listDhDeviceChannels(List<DHDeviceLite> devices, int timeout) throws BusinessException;

    /**
     * Takes a whole Device. setDeviceEnabled takes deviceId, channelId and an int status instead.
     */
    boolean setDeviceEnable(Device device, int timeout) throws BusinessException;

    boolean addArcTimeDefence(String deviceId, String productId, String channelId, ArcTimeDefenceBean timeDefenceBean, int timeout) throws BusinessException;

    /**
     * Takes a DeviceEntity. removeDevice takes a deviceId String.
     */
    boolean removeDeviceEntity(DeviceEntity device, int timeout) throws BusinessException;

    /**
     * Reads by three Strings. setCmsInfo writes a CMSInfo back with the same three.
     */
    CMSInfo getCmsInfo(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceOpen(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * Its parameter list and boolean[] return are identical to listRecordEventFlags. year and
     * month are adjacent ints, so swapping them compiles, and the array's length is not fixed by
     * the signature.
     */
    boolean[] checkRecordEvents(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType eventType, int timeout) throws BusinessException;

    /**
     * time is a long that comes after channelId.
     */
    List<UniLinkageMessageInfo> listLinkageMessages(String deviceId, String channelId, long time, int timeout) throws BusinessException;

    /**
     * Returns configs by deviceId. createStreamUrl takes a DeviceStreamConfigReq and returns a
     * String.
     */
    List<DeviceStreamConfig> listStreamConfigs(String deviceId, int timeout) throws BusinessException;

    /**
     * channelIndex is an int, not the channelId String used elsewhere. type is a second int before
     * value.
     */
    boolean setChannelConfig(String deviceId, int channelIndex, String key, int type, String value, int timeout) throws BusinessException;

    String createStreamUrl(DeviceStreamConfigReq req, int timeout) throws BusinessException;

    boolean setDeviceOrder(String deviceId, int order, int timeout) throws BusinessException;

    /**
     * getDetectRegion reads the same three-String address back.
     */
    boolean setDetectRegion(String deviceId, String productId, String channelId, DetectRegion detectRegion, int timeout) throws BusinessException;

    boolean setDeviceGroup(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    String getDeviceVersion(String deviceId, int timeout) throws BusinessException;

    boolean setDeviceCategory(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * Addresses the device with a DeviceEntity rather than a deviceId.
     */
    List<AscDoorChannel> listDoorChannels(DeviceEntity device, int timeout) throws BusinessException;

    boolean setDeviceDelay(String deviceId, String productId, String channelId, String key, int delay, int timeout) throws BusinessException;

    /**
     * Because the trailing type is a String and the timeout an int, passing the timeout last does
     * not compile. removeDeviceChannels has the same first three parameters with the timeout last.
     */
    boolean removeDeviceRecords(String deviceId, String channelId, List<Long> recordIds, int timeout, String type) throws BusinessException;

    /**
     * startTime is third and endTime is eighth, both longs, with four Strings between them. enable
     * comes just before the timeout.
     */
    boolean updateB2CShare(String deviceId, String channelId, long startTime, String key, String value, String name, String type, long endTime, boolean enable, int timeout) throws BusinessException;

    /**
     * Returns ArrayList rather than List.
     */
    ArrayList<ArcPhoneBean> listArcPhones(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * Takes a whole Device plus a value String.
     */
    boolean updateDeviceSetting(Device device, String value, int timeout) throws BusinessException;

    String getDeviceSignature(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * key is the second String, with no productId.
     */
    VerifyEncryptInfo verifyEncrypt(String deviceId, String key, int timeout) throws BusinessException;

    boolean setDeviceNotify(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * Returns an ArrayList. setAreaRooms writes a List back, and setAreaRoom writes a single
     * AreaRoomBean.
     */
    ArrayList<AreaRoomBean> listAreaRooms(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceOffset(String deviceId, String productId, String channelId, String key, int offset, int timeout) throws BusinessException;

    /**
     * Returns void, so failure reaches the caller only as an exception. method, addType and
     * timeout are three adjacent ints.
     */
    void syncDeviceState(DeviceEntity device, String clientId, int method, int addType, int timeout) throws BusinessException;

    boolean setDeviceLanguageEx(String deviceId, String productId, String channelId, String language, int timeout) throws BusinessException;

    /**
     * Returns List<LinkedChanelBeans> by three Strings.
     */
    List<LinkedChanelBeans> getLinkedChannels(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean unbindUniAccount(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    /**
     * Returns boolean for one device. shareDeviceList takes a list of DeviceEntity and returns a
     * String.
     */
    boolean shareDevices(String deviceId, String channelId, List<ShareInfo> shareInfos, int timeout) throws BusinessException;

    SolarIpcElectricity getSolarIpcElectricity(Device device, int timeout) throws BusinessException;

    /**
     * setArcSiaProtocols writes a List<ArcSIAProtocolBean> back with the same three Strings.
     */
    List<ArcSIAProtocolBean> listArcSiaProtocols(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * The int type comes first, before deviceId.
     */
    boolean setUserDeviceFlag(int type, String deviceId, String value, int timeout) throws BusinessException;

    /**
     * Has the same parameter list as addArcPart and updateArcPart.
     */
    boolean setArcPartInfo(String deviceId, String productId, String channelId, String key, ArcPartInfo arcPartInfo, int timeout) throws BusinessException;

    /**
     * startTime and endTime are ints here, while setDeviceWindow and updateB2CShare take longs.
     * Values from those methods need an explicit narrowing cast to pass here.
     */
    boolean setDeviceTimeRange(String deviceId, String productId, String channelId, String key, int startTime, int endTime, int timeout) throws BusinessException;

    /**
     * Reads by deviceId alone.
     */
    PIRAreaInfo getPirArea(String deviceId, int timeout) throws BusinessException;

    boolean setDevicePermission(String deviceId, String productId, String channelId, String key, String value, boolean enable, int timeout) throws BusinessException;

    /**
     * type and value are adjacent ints, and enable follows them.
     */
    boolean setDeviceFunction(String deviceId, String productId, String channelId, String key, int type, int value, boolean enable, int timeout) throws BusinessException;

    /**
     * type and count are adjacent ints before the ids list.
     */
    boolean setDeviceTrigger(String deviceId, String productId, String channelId, String key, String value, int type, int count, List<String> ids, int timeout) throws BusinessException;

    /**
     * Returns a HashMap keyed by String, built from a list of deviceIds.
     */
    HashMap<String, UniPushCenterMessageInfo> getPushCenterMessages(List<String> deviceIds, int timeout) throws BusinessException;

    /**
     * deviceType sits where productId sits in queryDeviceCount and getDeviceCount, which have the
     * same shape.
     */
    int countDevicesByType(String deviceId, String deviceType, String channelId, int timeout) throws BusinessException;

    boolean setDeviceSchedule(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException;

    /**
     * Takes only the timeout, like getUserInfo, but returns UniLoginInfo.
     */
    UniLoginInfo getLoginInfo(int timeout) throws BusinessException;

    /**
     * The list form of getArcDevice.
     */
    List<ArcDeviceInfo> listArcDevices(List<ArcDeviceReq> reqs, int timeout) throws BusinessException;

    /**
     * Returns void, so failure reaches the caller only as an exception.
     */
    void updatePhoneConfig(String deviceId, int timeout) throws BusinessException;

    /**
     * ids and names are both List<String>, so swapping them compiles. types is a List<Integer> and
     * cannot be swapped with either.
     */
    boolean setDeviceAuth(DeviceEntity device, String productId, String channelId, String key, String value, List<String> ids, List<Integer> types, List<String> names, int timeout) throws BusinessException;

    boolean setDeviceMeta(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException;

    boolean setDeviceAutoLock(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException;

    boolean setDeviceAlert(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException;

    boolean setDeviceAccount(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    /**
     * Takes a SceneBeanInfo. updateScene adds a value String and an int type, while getScene and
     * querySceneInfo read one back.
     */
    boolean addScene(String deviceId, String productId, String channelId, SceneBeanInfo sceneBeanInfo, int timeout) throws BusinessException;

    DoorAccessStatus getDoorAccessStatus(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * Takes only the timeout.
     */
    List<LocalDeviceToCloudEntity> listLocalDevices(int timeout) throws BusinessException;

    boolean removeDevice(String deviceId, int timeout) throws BusinessException;

    boolean setDeviceHomeFlag(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * expiredTime is an int that comes before deviceId.
     */
    boolean setRecordExpiredTime(int expiredTime, String deviceId, int timeout) throws BusinessException;

    LinkWarnBean getLinkWarn(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * Returns every storage for the Device. getSolarStorage returns one, selected by a type
     * String.
     */
    List<SolarIPCStorage> listSolarStorages(Device device, int timeout) throws BusinessException;

    boolean setDeviceChannelName(String deviceId, String productId, String channelId, String name, int timeout) throws BusinessException;

    boolean setDeviceSign(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    /**
     * channels is a List<Integer>.
     */
    boolean setDeviceChannels(String deviceId, List<Integer> channels, int timeout) throws BusinessException;

    /**
     * Its parameter list and boolean return are identical to updateDeviceState.
     */
    boolean setDeviceState(DeviceEntity device, int state, int timeout) throws BusinessException;

    boolean setDeviceConfigFlag(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    boolean setDeviceBind(String deviceId, String value, int timeout) throws BusinessException;

    boolean setDeviceSetting(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    /**
     * key is the second String, in the (String, String, int) shape shared with setDeviceDebug.
     */
    boolean deleteDeviceConfig(String deviceId, String key, int timeout) throws BusinessException;

    /**
     * Has the same shape as queryDeviceCount.
     */
    int getDeviceCount(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    WifiConfig getWifiConfig(String deviceId, int timeout) throws BusinessException;

    DetectRegion getDetectRegion(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    BreakMessageInfo getBreakMessage(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    SolarIPCStorage getSolarStorage(Device device, String type, int timeout) throws BusinessException;

    /**
     * Writes the AbilityStatusInfo type that queryAbilityStatus returns.
     */
    boolean setAbilityStatus(String deviceId, String channelId, AbilityStatusInfo abilityStatus, int timeout) throws BusinessException;

    boolean setDeviceVisibility(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    boolean setUPnPEnabled(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException;

    ResponseMapInfo getResponseState(String deviceId, int timeout) throws BusinessException;

    /**
     * Returns UploadImageBean. getUserIcon takes a filePath as well but returns
     * UniUserInfo.UserIcon.
     */
    UploadImageBean uploadImage(String filePath, String type, int timeout) throws BusinessException;

    boolean setDeviceLevel(String deviceId, int level, int timeout) throws BusinessException;

    /**
     * One of the (String, int) to boolean calls, with isDeviceOnline, isDeviceReady,
     * isDeviceAvailable, isDeviceBlocked, removeDevice, resetDeviceState, setDeviceIdle,
     * setDeviceLock and setArcPartUpgrade.
     */
    boolean checkDeviceLock(String deviceId, int timeout) throws BusinessException;

    /**
     * The final int here is a type, not a timeout, and no checked exception is declared.
     */
    void initClient(String deviceId, String productId, String channelId, String key, String value, String content, int type);

    String getDeviceTags(String deviceId, int timeout) throws BusinessException;

    /**
     * Its parameter list is identical to setDeviceDelayOnline. type, value and timeout are three
     * adjacent ints.
     */
    boolean setDeviceActive(DeviceEntity device, int type, int value, int timeout) throws BusinessException;

    BreakMsgBean getBreakMsg(String deviceId, int timeout) throws BusinessException;

    DeviceAddInfo addDeviceByCode(String deviceId, String code, int timeout) throws BusinessException;

    /**
     * Reads the level from a Device and returns an int. setDeviceLevel writes it by deviceId.
     */
    int getDeviceLevel(Device device, int timeout) throws BusinessException;

    boolean setDeviceAdmin(DeviceEntity device, String value, int timeout) throws BusinessException;

    boolean setDeviceHidden(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * Returns a boxed Boolean. If the result is null, assigning it to a boolean unboxes it and
     * throws NullPointerException.
     */
    Boolean queryDeviceSwitch(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * Returns an ArrayList, addressed by four Strings plus a long time.
     */
    ArrayList<DoorAccessCardRecordMessage> listDoorAccessRecords(String deviceId, String productId, String channelId, String key, long time, int timeout) throws BusinessException;

    /**
     * queryRecordsPaged also takes (RecReqParams, int, int), so it joins this pair as a third
     * same-shaped call.
     */
    List<RecordInfo> querySmdRecords(RecReqParams params, int type, int timeout) throws BusinessException;

    boolean setAreaRooms(String deviceId, String productId, String channelId, List<AreaRoomBean> areaRooms, int timeout) throws BusinessException;

    boolean updateDeviceInfo(String deviceId, String productId, String channelId, int type, int timeout) throws BusinessException;

    /**
     * Takes the same Strings as loginThirdAccount.
     */
    QueryThirdAccountInfoResponse queryThirdAccount(String accountType, String token, String openId, String unionId, int timeout) throws BusinessException;

    SoundCameraStatusInfo getSoundCameraStatus(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * days and timeout are adjacent ints.
     */
    boolean setAutoDeleteConfig(String deviceId, String productId, String channelId, String key, int days, int timeout) throws BusinessException;

    boolean setNvrInfoList(String deviceId, String productId, String channelId, List<DeviceNvrInfoBean> nvrInfos, int timeout) throws BusinessException;

    boolean updateScene(String deviceId, String productId, String channelId, SceneBeanInfo sceneBeanInfo, String value, int type, int timeout) throws BusinessException;

    /**
     * Takes two lists with different element types, so they cannot be swapped.
     */
    boolean setDeviceAuthority(DeviceEntity device, String productId, String channelId, String key, List<AuthorityStatusBean> authorityStatusList, List<AreaRoomBean> areaRooms, int timeout) throws BusinessException;

    boolean setDeviceDirection(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * time, resourceId and userId are all longs, and type, version and timeout are all ints, so
     * several swaps compile.
     */
    boolean reverseShareDevice(long time, String deviceId, long resourceId, String channelId, int type, long userId, int version, List<ApplyPermissionBean> permissions, int timeout) throws BusinessException;

    String getDeviceCode(String deviceId, int timeout) throws BusinessException;

    /**
     * type comes before the access list, and value comes after it.
     */
    boolean setDeviceAccessList(DeviceEntity device, String type, List<String> accessList, String value, int timeout) throws BusinessException;

    boolean setAutoNVRInfo(String deviceId, String value, int timeout) throws BusinessException;

    /**
     * channels is a List<Integer> here. setLightSchedule writes by deviceId alone.
     */
    LightTimeSectionInfo getLightTimeSection(String deviceId, List<Integer> channels, int timeout) throws BusinessException;

    int getDeviceRole(String deviceId, int timeout) throws BusinessException;

    /**
     * Returns the nested UniUserInfo.UserIcon.
     */
    UniUserInfo.UserIcon getUserIcon(String filePath, int timeout) throws BusinessException;

    boolean setDeviceDisplay(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * Returns the bean, not the int that addTempPassword returns.
     */
    DoorAccessTempPasswordBean updateTempPassword(DoorAccessTempPasswordBean tempPasswordBean, int timeout) throws BusinessException;

    boolean setDeviceParam(String deviceId, String productId, String channelId, int value, int timeout) throws BusinessException;

    boolean setDeviceAccessMode(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * Same shape as getDeviceAddStatus and queryDeviceAddState.
     */
    DeviceAddInfo getDeviceAddInfo(String deviceId, int timeout) throws BusinessException;

    CurWifiInfo getCurrentWifi(String deviceId, int timeout) throws BusinessException;

    /**
     * Returns void, so failure reaches the caller only as an exception.
     */
    void clearDeviceCache(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceAddress(String deviceId, String productId, String channelId, String address, int timeout) throws BusinessException;

    boolean setDeviceBackup(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * One of five (UniAccountUniversalInfo, int) to boolean calls.
     */
    boolean setUniAccountFlag(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    boolean setDeviceLock(String deviceId, int timeout) throws BusinessException;

    boolean setDeviceThreshold(String deviceId, String productId, String channelId, String key, int threshold, int timeout) throws BusinessException;

    UniPushConfigInfo getPushConfig(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * Returns UploadImageInfo by deviceId and channelId.
     */
    UploadImageInfo uploadDeviceImage(String deviceId, String channelId, int timeout) throws BusinessException;

    SolarWorkMode getSolarWorkMode(Device device, int timeout) throws BusinessException;

    UpgradeStatusInfo getUpgradeStatus(String deviceId, int timeout) throws BusinessException;

    /**
     * Same shape as setDeviceActive.
     */
    boolean setDeviceDelayOnline(DeviceEntity device, int type, int value, int timeout) throws BusinessException;

    /**
     * Has no timeout and no BusinessException, like initClient and notifyDeviceChanged.
     */
    void setUserToken(String deviceId, String content);

    /**
     * Takes a DeviceEntity rather than a deviceId.
     */
    boolean checkDeviceStatus(DeviceEntity device, int timeout) throws BusinessException;

    /**
     * Same parameter list as updateLocalDevice.
     */
    boolean uploadLocalDevice(LocalDeviceToCloudEntity device, int timeout) throws BusinessException;

    /**
     * keyword, type and language are three adjacent Strings.
     */
    List<HelperSearchResultWrap> searchHelperInfo(String keyword, String type, String language, int timeout) throws BusinessException;

    /**
     * enable comes first, and key comes after it.
     */
    boolean setGlobalFlag(boolean enable, String key, int timeout) throws BusinessException;

    /**
     * Returns an InitSmdResponse for the three-String address.
     */
    InitSmdResponse initSmd(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDevicePeriod(String deviceId, String productId, String channelId, String key, int type, int value, int timeout) throws BusinessException;

    MotionRegionInfo getMotionRegion(String deviceId, String channelId, int timeout) throws BusinessException;

    boolean setArcPartUpgrade(String deviceId, int timeout) throws BusinessException;

    /**
     * Takes the ThirdAccountType enum rather than an accountType String.
     */
    UniLoginInfo loginByThirdAccount(UniAccountUniversalInfo.ThirdAccountType thirdAccountType, String token, int timeout) throws BusinessException;

    /**
     * Writes the bean type that getArcSimNetworks returns.
     */
    boolean setArcSimNetworks(String deviceId, String productId, String channelId, ArcSIMNetWorkBean simNetWorkBean, int timeout) throws BusinessException;

    FaceDBCloudInfo getFaceDBCloud(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * Same parameter list as updateArcPart and setArcPartInfo.
     */
    boolean addArcPart(String deviceId, String productId, String channelId, String key, ArcPartInfo arcPartInfo, int timeout) throws BusinessException;

    boolean setDeviceTiming(String deviceId, String value, int timeout) throws BusinessException;

    boolean setDeviceRange(String deviceId, String productId, String channelId, String key, int range, int timeout) throws BusinessException;

    boolean setButtonElements(String deviceId, String productId, String channelId, String key, List<ButtonElement> buttonElements, int timeout) throws BusinessException;

    boolean setDevicePower(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException;

    AlarmBoxFaultBean getAlarmBoxFault(String deviceId, int timeout) throws BusinessException;

    /**
     * Adds a type String. listLatestMessages takes only the params list.
     */
    List<UniChannelLatestMessageInfo> listChannelLatestMessages(List<UniChannelLatestMessageParams> params, String type, int timeout) throws BusinessException;

    boolean setDeviceSwitch(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * Takes the timeout last, unlike removeDeviceRecords.
     */
    boolean removeDeviceChannels(String deviceId, String channelId, List<Long> ids, int timeout) throws BusinessException;

    AccountCancellationInfo getAccountCancellation(int timeout) throws BusinessException;

    List<ShowEngineerRankBean> queryEngineerRank(String type, int timeout) throws BusinessException;

    /**
     * Returns Integer ids, while listDeviceIds returns Strings.
     */
    List<Integer> listChannelIds(String deviceId, String productId, String channelId, int type, int timeout) throws BusinessException;

    /**
     * count and timeout are adjacent ints.
     */
    List<UniSystemMessageInfo> listSystemMessages(long minMessageId, int count, int timeout) throws BusinessException;

    boolean isDeviceOnline(String deviceId, int timeout) throws BusinessException;

    /**
     * time is a String, not a number.
     */
    boolean setDeviceTime(String deviceId, String productId, String time, int timeout) throws BusinessException;

    /**
     * deviceIds is a List<String> that follows a single deviceId.
     */
    boolean bindDeviceList(String deviceId, List<String> deviceIds, int timeout) throws BusinessException;

    boolean setDeviceImage(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * count sits just before the timeout, and both are ints.
     */
    UploadInfo getUploadInfo(UploadInfo.UploadType uploadType, int count, int timeout) throws BusinessException;

    List<DoorInfo> listDoors(String deviceId, int timeout) throws BusinessException;

    /**
     * Takes only the timeout.
     */
    UniUserInfo getUserInfo(int timeout) throws BusinessException;

    /**
     * Returns nothing and declares no checked exception.
     */
    void notifyDeviceChanged(String deviceId, String channelId);

    SceneBeanInfo getScene(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * getChannelUpgradeStatus and getDeviceUpgradeStatus are both (String, String, int) to
     * UpgradeStatusInfo. Here the second String is channelId; there it is productId.
     */
    UpgradeStatusInfo getChannelUpgradeStatus(String deviceId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceQuota(String deviceId, String productId, String channelId, String key, int quota, int timeout) throws BusinessException;

    /**
     * page comes first and timeout last, both ints, so swapping them compiles.
     */
    List<DeviceLogInfo> listDeviceLogs(int page, String deviceId, int timeout) throws BusinessException;

    boolean setDeviceRoom(String deviceId, String productId, String channelId, int roomId, int timeout) throws BusinessException;

    /**
     * scale is a double.
     */
    boolean setDeviceScale(String deviceId, String productId, String channelId, double scale, int timeout) throws BusinessException;

    UpgradeInfo getUpgradeInfo(String deviceId, int timeout) throws BusinessException;

    /**
     * Takes three Strings and the timeout, with no value argument.
     */
    boolean setDeviceOption(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean isDeviceReady(String deviceId, int timeout) throws BusinessException;

    /**
     * enable follows channelId, with no productId.
     */
    boolean setDeviceAutoRecord(String deviceId, String channelId, boolean enable, int timeout) throws BusinessException;

    ArrayList<DDNSConfig> getDdnsConfigList(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * relateType is the nested Device.RelateType and comes first.
     */
    boolean bindRelatedDevice(Device.RelateType relateType, String deviceId, String channelId, int type, int timeout) throws BusinessException;

    /**
     * Same as checkRecordEvents.
     */
    boolean[] listRecordEventFlags(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType eventType, int timeout) throws BusinessException;

    boolean setDeviceOwnerFlag(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    /**
     * Same shape as listRecordsAdvanced.
     */
    List<RecordInfo> queryRecordsByDevice(RecReqParams params, int timeout) throws BusinessException;

    boolean setArcSiaProtocols(String deviceId, String productId, String channelId, List<ArcSIAProtocolBean> protocols, int timeout) throws BusinessException;

    /**
     * type and value are adjacent ints.
     */
    boolean setDeviceType(String deviceId, String channelId, int type, int value, int timeout) throws BusinessException;

    boolean setDeviceChannelList(String deviceId, String productId, String channelId, String key, List<Integer> channels, int timeout) throws BusinessException;

    boolean setDeviceSwitches(String deviceId, String productId, String channelId, boolean enable, boolean sync, int timeout) throws BusinessException;

    /**
     * Returns a List by DeviceEntity.
     */
    List<ArcUserBean> getArcUsers(DeviceEntity device, int timeout) throws BusinessException;

    /**
     * Its parameter list is identical to setDeviceAccountInfo: six Strings then the timeout.
     */
    boolean setDeviceIdValue(String deviceId, String productId, String channelId, String key, String value, String name, int timeout) throws BusinessException;

    /**
     * Nine Strings surround a single AreaRoomBean.
     */
    boolean setAreaRoom(String deviceId, String productId, String channelId, String key, String value, String name, String type, AreaRoomBean areaRoom, String content, int timeout) throws BusinessException;

    /**
     * beginTime and endTime are Strings, while count is an int.
     */
    GetVideoMessageInfoWrap getVideoMessages(DeviceEntity device, int count, String beginTime, String endTime, int timeout) throws BusinessException;

    /**
     * type comes before code here. queryUniUserInfo takes code before type, and both are Strings,
     * so reusing one call's order in the other compiles with the two swapped.
     */
    UniUserInfo loginUser(String account, String password, String type, String code, String clientId, String language, int timeout) throws BusinessException;

    boolean setDeviceSetupEx(String deviceId, String productId, String channelId, int type, int value, int timeout) throws BusinessException;

    boolean setDeviceReboot(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    List<UniAlarmMessageInfo> listChannelAlarmMessages(String deviceId, String productId, String channelId, String type, long startTime, long endTime, int count, int timeout) throws BusinessException;

    SubscribeFullBean getSubscribeInfo(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * role is an int that comes first.
     */
    boolean setUserDeviceRole(int role, List<String> deviceIds, int timeout) throws BusinessException;

    /**
     * Returns ScanWifiInfoElement entries by DeviceEntity and channelId.
     */
    List<ScanWifiInfoElement> scanWifis(DeviceEntity device, String channelId, int timeout) throws BusinessException;

    boolean checkFeatureEnabled(String deviceId, String value, int timeout) throws BusinessException;

    /**
     * Reads a DeviceShareInfo by deviceId and channelId.
     */
    DeviceShareInfo getDeviceShare(String deviceId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceChannel(String deviceId, String productId, String channelId, int type, int timeout) throws BusinessException;

    boolean setDeviceSecurity(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceGeo(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setCloudAlarm(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    /**
     * Returns all ArcPartInfo for three Strings.
     */
    List<ArcPartInfo> listArcParts(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /**
     * Same shape as setDeviceState.
     */
    boolean updateDeviceState(DeviceEntity device, int state, int timeout) throws BusinessException;

    /**
     * type and timeout are ints at the end.
     */
    String shareDeviceList(List<DeviceEntity> devices, String productId, String channelId, String key, String value, int type, int timeout) throws BusinessException;

    /**
     * page and timeout are adjacent ints.
     */
    List<RecordInfo> queryRecordsPaged(RecReqParams params, int page, int timeout) throws BusinessException;

    boolean setDevicePrivacyMode(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    boolean updateReverseShare(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    boolean deleteDeviceRecord(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceLinkage(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException;

    /**
     * type is an int that comes before the timeout.
     */
    SceneBeanInfo querySceneInfo(String deviceId, String productId, String channelId, String key, int type, int timeout) throws BusinessException;

    List<Long> getChannelTime(String deviceId, int timeout) throws BusinessException;

    /**
     * Both accounts are UniAccountUniversalInfo, so swapping from and to compiles.
     */
    boolean transferUniAccount(UniAccountUniversalInfo fromAccountInfo, UniAccountUniversalInfo toAccountInfo, int timeout) throws BusinessException;

    String getDeviceHash(String deviceId, String key, int timeout) throws BusinessException;

    /**
     * Returns ArcGetAccessoryStatus by four Strings.
     */
    ArcGetAccessoryStatus getAccessoryStatus(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    boolean setDeviceTag(String deviceId, String productId, String tag, int timeout) throws BusinessException;

    boolean setDeviceAttr(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean updateUniAccount(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    boolean setDeviceTimer(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceBinding(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    boolean isDeviceBlocked(String deviceId, int timeout) throws BusinessException;

    RingstoneConfig getRingtoneConfig(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    List<ServerInfo> listServers(int timeout) throws BusinessException;

    boolean setDeviceSecretKey(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    boolean setDeviceAutoSync(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDevicePrivacy(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException;

    /**
     * roles is a List<String> and modes a List<Integer>, so they cannot be swapped.
     */
    boolean updateDeviceRoles(DeviceEntity device, String productId, String channelId, String key, List<String> roles, List<Integer> modes, int timeout) throws BusinessException;

    boolean setDeviceAccountInfo(String deviceId, String productId, String channelId, String key, String value, String name, int timeout) throws BusinessException;

    boolean setDeviceTimeout(String deviceId, String productId, String channelId, boolean enable, int timeout) throws BusinessException;

    /**
     * type, index and timeout are ints at separate positions.
     */
    boolean setDeviceChannelOption(String deviceId, String productId, String channelId, String key, int type, boolean enable, String value, int index, int timeout) throws BusinessException;

    String createShareToken(String deviceId, String productId, String channelId, String key, List<ShareInfo> shareInfos, int timeout) throws BusinessException;

    /**
     * flags must be a concrete ArrayList<Boolean>. count and timeout are ints.
     */
    List<DHDeviceLite> listDhDevices(ArrayList<Boolean> flags, long time, int count, String type, String value, int timeout) throws BusinessException;

    String getDeviceAlias(String deviceId, int type, int timeout) throws BusinessException;

    ArcCardBean getArcCard(String deviceId, String productId, int timeout) throws BusinessException;

    List<UniChannelLatestMessageInfo> listLatestMessages(List<UniChannelLatestMessageParams> params, int timeout) throws BusinessException;

    boolean setDeviceRegion(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    /**
     * Five Strings precede the timeout.
     */
    DeviceAddInfo queryDeviceAddInfo(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    boolean setArcWiredNetWorks(String deviceId, String productId, String channelId, ArcWiredNetWorkBean wiredNetWorkBean, int timeout) throws BusinessException;

    /**
     * alarmStatus is a boxed Integer, so null can be passed, unlike an int.
     */
    List<AlarmPartEntity> listAlarmParts(String deviceId, String productId, String channelId, Integer alarmStatus, int timeout) throws BusinessException;

    /**
     * retryCount is an int, and value is a String placed after it.
     */
    boolean setDeviceRetry(String deviceId, String channelId, int retryCount, String value, int timeout) throws BusinessException;

    List<SceneListBean> listScenes(String deviceId, String productId, String channelId, String key, List<Integer> sceneTypes, int timeout) throws BusinessException;

    boolean setDeviceShareFlag(String deviceId, String productId, String channelId, String key, boolean enable, int timeout) throws BusinessException;

    /**
     * Same shape as listDeviceChannels.
     */
    DeviceAndChannelEntityList listDeviceAndChannels(String type, int timeout) throws BusinessException;

    boolean setDeviceDeploy(String deviceId, String channelId, boolean enable, int timeout) throws BusinessException;

    /**
     * deviceType is the second String.
     */
    boolean removeDeviceFlag(String deviceId, String deviceType, int timeout) throws BusinessException;

    ResponseMapInfo getResponseMap(String deviceId, int timeout) throws BusinessException;

    boolean setDeviceInterval(String deviceId, int interval, int timeout) throws BusinessException;

    boolean checkUniversalInfo(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    boolean setDeviceOwnerName(DeviceEntity device, String productId, String channelId, String name, int timeout) throws BusinessException;

    /**
     * width, height and timeout are three adjacent ints, so any order compiles.
     */
    UniImageValidCodeInfo getImageValidCode(int width, int height, int timeout) throws BusinessException;

    /**
     * startTime and endTime are adjacent longs that come before channelId.
     */
    boolean setDeviceWindow(String deviceId, long startTime, long endTime, String channelId, String value, int timeout) throws BusinessException;

    UpdatePlatformInfo queryPlatformUpdate(String deviceId, String version, int timeout) throws BusinessException;

    /**
     * Same nine Strings as bindDevice.
     */
    int addDeviceProfile(String deviceId, String productId, String channelId, String key, String value, String name, String type, String content, String code, int timeout) throws BusinessException;

    boolean isDeviceAvailable(String deviceId, int timeout) throws BusinessException;

    UniUserInfo queryUniUserInfo(String account, String password, String code, String type, int timeout) throws BusinessException;

    /**
     * The boolean added sits among seven Strings.
     */
    boolean applyPermission(String deviceId, String deviceType, String type, String deviceCode, boolean added, String channelId, String userName, String password, int timeout) throws BusinessException;

    String getDeviceNonce(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean setDeviceRemark(String deviceId, String productId, String channelId, String key, String value, int timeout) throws BusinessException;

    DeviceAddInfo queryDeviceAddState(String deviceId, int timeout) throws BusinessException;

    boolean modifyUniAccount(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    /**
     * Takes a list of DeviceEntity.
     */
    List<VTHDefenceStatusInfo> listDefenceStatus(List<DeviceEntity> devices, int timeout) throws BusinessException;

    List<ArcCardBean> listArcCards(String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    boolean updateArcPart(String deviceId, String productId, String channelId, String key, ArcPartInfo arcPartInfo, int timeout) throws BusinessException;

    AccountCancellationInfo requestAccountCancel(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    /**
     * Returns an int by four Strings.
     */
    int getDeviceSlotCount(String deviceId, String productId, String channelId, String key, int timeout) throws BusinessException;

    ArcSetModeBean getArcSetMode(String deviceId, String productId, String channelId, String key, String value, String mode, List<Integer> areaIds, int timeout) throws BusinessException;

    /**
     * type is a boxed Integer, so null can be passed.
     */
    ArcParWithCardInfo getArcPartWithCardInfo(String deviceId, String productId, String channelId, Integer type, int timeout) throws BusinessException;

    CompanyInfo getCompanyInfo(String deviceId, int timeout) throws BusinessException;

    /**
     * Has the same parameters as querySmdRecords.
     */
    List<RecordInfo> queryRecords(RecReqParams params, int type, int timeout) throws BusinessException;

    /**
     * version is a String, and moduleNames is a list.
     */
    List<GreyReleaseBean> queryGreyRelease(String deviceId, String version, List<String> moduleNames, int timeout) throws BusinessException;

    /**
     * type, page and timeout are three adjacent ints.
     */
    List<RelateDeviceInfo> listRelateDevices(int type, int page, int timeout) throws BusinessException;

    boolean setCmsInfo(String deviceId, String productId, String channelId, CMSInfo cmsInfo, int timeout) throws BusinessException;

    boolean setDeviceLimits(String deviceId, String productId, String channelId, String key, String value, int type, int timeout) throws BusinessException;

    boolean setDeviceTags(String deviceId, String productId, String channelId, String key, List<String> tags, int timeout) throws BusinessException;

    boolean setDeviceSubscribe(String deviceId, String channelId, boolean enable, int timeout) throws BusinessException;

    boolean updateSmartDevice(UpdateSmartDevReq req, int timeout) throws BusinessException;

    /**
     * page sits between two Strings.
     */
    String getDeviceReport(String deviceId, int page, String channelId, int timeout) throws BusinessException;

    UpgradeStatusInfo getDeviceUpgradeStatus(String deviceId, String productId, int timeout) throws BusinessException;

    List<AlarmBoxAreaStatus> listAlarmBoxAreaStatus(String deviceId, int timeout) throws BusinessException;

    boolean setDeviceRelation(String deviceId, String channelId, int timeout) throws BusinessException;

    /**
     * type is an int that comes first, before deviceId.
     */
    List<VTOLock> listVtoLocks(int type, String deviceId, String productId, String channelId, int timeout) throws BusinessException;

    /** Writes the alarm picture stored under picKey for the device to localPath; false when there is none. */
    boolean downloadAlarmPicture(String deviceId, String picKey, String localPath, int timeout) throws BusinessException;
}
