// Stand-in for the maker's cloud service: one in-memory cloud of accounts, devices, channels,
// configs, messages, help articles, maintenance services, app-update info and records. The SaaS
// providers, the cloud task classes and the cloud SDK stand-ins all work on this state.
package com.mm.android.saasmodule.provider;

import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.InitSmdResponse;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.UpdateAndAdInfo;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.main.UpdatePlatformInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.google.gson.JsonObject;

import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cloud's state and its setup API. A test sets up accounts, devices and app-level items here;
 * the app reaches the same state through the providers and tasks.
 */
public final class SaasCloud {

    /** Unknown account or device. */
    public static final int ERROR_NOT_FOUND = 1;
    /** Wrong password (MainNavigationPresenter checks code 3). */
    public static final int ERROR_PASSWORD = 3;
    /** Session token does not belong to a signed-in account. */
    public static final int ERROR_TOKEN = 4;

    /** A cloud account. */
    public static final class Account {
        public final String name;
        public String password;
        public UniUserInfo userInfo;
        public String token;
        public List<ShowEngineerRankBean> engineerRanks;
        public final List<UniUserPushMessageInfo> pushMessages = new ArrayList<>();

        Account(String name, String password, UniUserInfo userInfo) {
            this.name = name;
            this.password = password;
            this.userInfo = userInfo;
            userInfo.setUserId(name);
        }
    }

    /** A cloud record with the metadata the cloud filters on. */
    public static final class CloudRecord {
        public final RecordInfo info;
        public final long startTime;
        public final long endTime;
        public final String eventType;

        CloudRecord(RecordInfo info, long startTime, long endTime, String eventType) {
            this.info = info;
            this.startTime = startTime;
            this.endTime = endTime;
            this.eventType = eventType == null ? "" : eventType;
        }
    }

    /** A device bound to the cloud, with its channels and configs. */
    public static final class CloudDevice {
        public final String id;
        public String owner;
        public String userName;
        public String password;
        public final List<String> channels = new ArrayList<>();
        public int areaIndex = -1;
        public String beginSumTime = "";
        public String endSumTime = "";
        public String timeInfoJson = "";
        public final List<DDNSConfig> ddnsConfigs = new ArrayList<>();
        public UPnPConfig upnpConfig;
        public boolean upnpEnabled;
        public final List<LinkedChanelBeans> linkedChannels = new ArrayList<>();
        public InitSmdResponse smdSession;
        public final Map<String, List<CloudRecord>> records = new HashMap<>();
        public int wakeUps;

        CloudDevice(String id) {
            this.id = id;
        }

        List<CloudRecord> recordsOf(String channelId) {
            List<CloudRecord> list = records.get(channelId);
            if (list == null) {
                list = new ArrayList<>();
                records.put(channelId, list);
            }
            return list;
        }
    }

    /** A help article and the text it is found by. */
    static final class HelpArticle {
        final String category;
        final String text;
        final HelperSearchResultWrap item;

        HelpArticle(String category, String text, HelperSearchResultWrap item) {
            this.category = category;
            this.text = text;
            this.item = item;
        }
    }

    static final Map<String, Account> accounts = new LinkedHashMap<>();
    static final Map<String, CloudDevice> devices = new LinkedHashMap<>();
    static final List<HelpArticle> helpArticles = new ArrayList<>();
    static final List<MaintainServiceInfo> maintainServices = new ArrayList<>();
    static final List<GreyReleaseBean> greyReleases = new ArrayList<>();
    static final Map<String, UpdatePlatformInfo> platformUpdates = new HashMap<>();
    static final Set<String> enabledFeatures = new HashSet<>();
    static final Map<String, UniAccountUniversalInfo> universalInfos = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> messageAnswers = new LinkedHashMap<>();
    static final Map<String, String[]> pushRegistrations = new LinkedHashMap<>();
    static final Map<String, String> clientInfo = new HashMap<>();
    static final Map<String, byte[]> alarmPictures = new HashMap<>();
    static UpdateAndAdInfo updateInfo;
    static String phoneConfig;
    private static int tokenCounter;

    private SaasCloud() {
    }

    // ---- setup API for tests ----

    /** Empties the cloud. */
    public static synchronized void reset() {
        accounts.clear();
        devices.clear();
        helpArticles.clear();
        maintainServices.clear();
        greyReleases.clear();
        platformUpdates.clear();
        enabledFeatures.clear();
        universalInfos.clear();
        messageAnswers.clear();
        pushRegistrations.clear();
        clientInfo.clear();
        alarmPictures.clear();
        updateInfo = null;
        phoneConfig = null;
        tokenCounter = 0;
    }

    /**
     * Adds an account. The password is compared with what the app sends, which for the unified
     * sign-in is StringUtils.getAccountPasswd(plain password).
     */
    public static synchronized Account addAccount(String name, String password, UniUserInfo userInfo) {
        Account account = new Account(name, password, userInfo);
        accounts.put(name, account);
        return account;
    }

    public static Account addAccount(String name, String password) {
        return addAccount(name, password, new UniUserInfo());
    }

    public static synchronized Account getAccount(String name) {
        return accounts.get(name);
    }

    /** Adds a device with channels "0".."channelCount-1", owned by the given account (may be null). */
    public static synchronized CloudDevice addDevice(String id, String owner, String userName, String password, int channelCount) {
        CloudDevice device = new CloudDevice(id);
        device.owner = owner;
        device.userName = userName;
        device.password = password;
        for (int i = 0; i < channelCount; i++) {
            device.channels.add(String.valueOf(i));
        }
        devices.put(id, device);
        return device;
    }

    public static synchronized CloudDevice getDevice(String id) {
        return devices.get(id);
    }

    /** Adds a record to a device channel; times in seconds, eventType a RecordEventType description ("" for none). */
    public static synchronized void addRecord(String deviceId, String channelId, RecordInfo info, long startTime, long endTime, String eventType) {
        devices.get(deviceId).recordsOf(channelId).add(new CloudRecord(info, startTime, endTime, eventType));
    }

    public static synchronized List<CloudRecord> getRecords(String deviceId, String channelId) {
        return new ArrayList<>(devices.get(deviceId).recordsOf(channelId));
    }

    /** Stores an alarm picture of a device under its picture key. */
    public static synchronized void putAlarmPicture(String deviceId, String picKey, byte[] bytes) {
        alarmPictures.put(deviceId + "/" + picKey, bytes);
    }

    static synchronized byte[] alarmPicture(String deviceId, String picKey) {
        return alarmPictures.get(deviceId + "/" + picKey);
    }

    public static synchronized void setUpdateInfo(UpdateAndAdInfo info) {
        updateInfo = info;
    }

    public static synchronized void setPlatformUpdate(String type, UpdatePlatformInfo info) {
        platformUpdates.put(type, info);
    }

    public static synchronized void addGreyRelease(GreyReleaseBean bean) {
        greyReleases.add(bean);
    }

    public static synchronized void enableFeature(String appId, String udid) {
        enabledFeatures.add(appId + "/" + udid);
    }

    /** Adds a help article with its title, found by words in its title or text, under a category ("" for none). */
    public static synchronized void addHelpArticle(String category, String title, String text) {
        HelperSearchResultWrap item = new HelperSearchResultWrap();
        item.setTitle(title);
        helpArticles.add(new HelpArticle(category, title + "\n" + text, item));
    }

    /** Adds a personal message of an account; the account's list returns them by id. */
    public static synchronized void addUserPushMessage(String account, UniUserPushMessageInfo message) {
        accounts.get(account).pushMessages.add(message);
    }

    public static synchronized void addMaintainService(String name) {
        MaintainServiceInfo info = new MaintainServiceInfo();
        info.setName(name);
        maintainServices.add(info);
    }

    public static synchronized void setEngineerRanks(String account, List<ShowEngineerRankBean> ranks) {
        accounts.get(account).engineerRanks = ranks;
    }

    public static synchronized String getPhoneConfig() {
        return phoneConfig;
    }

    /** What the app answered to a share/permission message, by message id (or apply id). */
    public static synchronized Map<String, Object> getMessageAnswer(String messageId) {
        return messageAnswers.get(messageId);
    }

    /** Push registration by client id: {senderId, pushToken, timeOffset}. */
    public static synchronized String[] getPushRegistration(String clientId) {
        return pushRegistrations.get(clientId);
    }

    /** Client data set by the SDKs and initClient (host, version, userToken, ...). */
    public static synchronized String getClientInfo(String key) {
        return clientInfo.get(key);
    }

    // ---- used by the stand-ins ----

    static BusinessException fail(int code) {
        return new BusinessException(code);
    }

    public static synchronized void putClientInfo(String key, String value) {
        clientInfo.put(key, value);
    }

    static synchronized CloudDevice device(String id) throws BusinessException {
        CloudDevice device = devices.get(id);
        if (device == null) {
            throw fail(ERROR_NOT_FOUND);
        }
        return device;
    }

    /**
     * Signs an account in on this client: it gets a new session token, which later calls present,
     * and the service addresses of this machine.
     */
    public static synchronized Account signIn(String name, String password) throws BusinessException {
        Account account = accounts.get(name);
        if (account == null) {
            throw fail(ERROR_NOT_FOUND);
        }
        if (password == null || !password.equals(account.password)) {
            throw fail(ERROR_PASSWORD);
        }
        account.token = "token-" + (++tokenCounter);
        account.userInfo.setEntryUrl(serviceAddresses());
        putClientInfo("userToken", account.token);
        return account;
    }

    /** Each service at the service host (the app's "oem.service.host" setting), as ServiceAddressInfo JSON. */
    private static String serviceAddresses() {
        String address = System.getProperty(OEMMoudle.SERVICE_HOST_PROPERTY, "127.0.0.1") + ":443";
        JsonObject json = new JsonObject();
        for (String name : new String[]{"UAD", "VQS", "FAQ", "CFS", "CS", "AS", "ViewWeb", "ShareWeb", "USV",
                "MSSLB", "MTSLB", "DUS", "EPNS", "IFTTT", "SAAS"}) {
            json.addProperty(name + "_Addr", address);
        }
        return json.toString();
    }

    /** The account signed in on this client (by the token it last presented); a token error if none is. */
    static synchronized Account session() throws BusinessException {
        Account account = accountByToken(clientInfo.get("userToken"));
        if (account == null) {
            throw fail(ERROR_TOKEN);
        }
        return account;
    }

    /** The devices of the account, if the token is its session; null otherwise. */
    public static synchronized List<CloudDevice> devicesOf(String owner, String token) {
        Account account = accountByToken(token);
        if (account == null || !account.name.equals(owner)) {
            return null;
        }
        putClientInfo("deviceList.token", token);
        return devicesOf(owner);
    }

    /** The account whose session token this is, or null. */
    static synchronized Account accountByToken(String token) {
        if (token == null) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        return null;
    }

    static synchronized String newToken(String prefix) {
        return prefix + (++tokenCounter);
    }

    public static synchronized void registerPush(String clientId, String senderId, String pushToken, String timeOffset) {
        pushRegistrations.put(clientId, new String[]{senderId, pushToken, timeOffset});
    }

    /** The devices an account owns. */
    public static synchronized List<CloudDevice> devicesOf(String owner) {
        List<CloudDevice> list = new ArrayList<>();
        for (CloudDevice device : devices.values()) {
            if (owner != null && owner.equals(device.owner)) {
                list.add(device);
            }
        }
        return list;
    }

    static boolean matchesEvent(CloudRecord record, String eventType) {
        return eventType == null || eventType.isEmpty() || eventType.equals(record.eventType);
    }

    /** One flag per day of the month: true where a record of the event type starts that day. */
    static synchronized boolean[] dayFlags(String deviceId, String channelId, int year, int month, String eventType) throws BusinessException {
        CloudDevice device = device(deviceId);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean[] flags = new boolean[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (CloudRecord record : device.recordsOf(channelId)) {
            if (!matchesEvent(record, eventType)) {
                continue;
            }
            calendar.setTimeInMillis(record.startTime * 1000L);
            if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month - 1) {
                flags[calendar.get(Calendar.DAY_OF_MONTH) - 1] = true;
            }
        }
        return flags;
    }
}
