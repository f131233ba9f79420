/*
 * Stores one cloud device row as a serializable mutable bean, answers ability queries against its
 * comma-separated ability string, and converts itself into the local Device type. hasAbility
 * rescans the list on every call, with no caching. Each call to toDevice builds a fresh Device,
 * copies a subset of fields into it, and links it back to this entity. Fields that are not copied,
 * such as realPwd, devPlatform or the time-zone fields, stay reachable through that back link.
 */
package com.mm.android.mobilecommon.entity.cloud;

import com.mm.android.mobilecommon.entity.db.Device;
import java.io.Serializable;

/** A row of the cloud device table of the signed-in account. */
public class DeviceEntity implements Serializable {
    private int id;
    private String sn;
    private String deviceName;
    private String deviceModel;
    private String userName;
    private String passWord;
    private String realPwd;
    private String cloudFreePwd;
    private String decodeAes256Token;
    private int devPlatform;
    private int deviceType;
    private int isShared;
    /**
     * isOnline is a String, unlike the int onlineStatus in ChannelEntity, so callers compare text
     * rather than numbers.
     */
    private String isOnline;
    private String ability;
    private int channelCount;
    private int devCoverMode;
    private int playbackType;
    private int areaIndex;
    private int timeZone;
    /**
     * beginSunTime and endSumTime are held as raw strings; nothing here parses them.
     */
    private String beginSunTime;
    private String endSumTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The accessors are named getSN and setSN while the field is sn; a default Gson reads and
     * writes the JSON key "sn".
     */
    public String getSN() {
        return sn;
    }

    public void setSN(String sn) {
        this.sn = sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getRealPwd() {
        return realPwd;
    }

    public void setRealPwd(String realPwd) {
        this.realPwd = realPwd;
    }

    public String getCloudFreePwd() {
        return cloudFreePwd;
    }

    public void setCloudFreePwd(String cloudFreePwd) {
        this.cloudFreePwd = cloudFreePwd;
    }

    public String getDecodeAes256Token() {
        return decodeAes256Token;
    }

    public void setDecodeAes256Token(String decodeAes256Token) {
        this.decodeAes256Token = decodeAes256Token;
    }

    public int getDevPlatform() {
        return devPlatform;
    }

    public void setDevPlatform(int devPlatform) {
        this.devPlatform = devPlatform;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getDevCoverMode() {
        return devCoverMode;
    }

    public void setDevCoverMode(int devCoverMode) {
        this.devCoverMode = devCoverMode;
    }

    public int getPlaybackType() {
        return playbackType;
    }

    public void setPlaybackType(int playbackType) {
        this.playbackType = playbackType;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public String getBeginSunTime() {
        return beginSunTime;
    }

    public void setBeginSunTime(String beginSunTime) {
        this.beginSunTime = beginSunTime;
    }

    public String getEndSumTime() {
        return endSumTime;
    }

    public void setEndSumTime(String endSumTime) {
        this.endSumTime = endSumTime;
    }

    /** Whether the comma-separated ability list holds the given ability. */
    public boolean hasAbility(String name) {
        // A null ability list counts as having no abilities, so every query returns false rather
        // than throwing.
        if (ability == null) {
            return false;
        }
        // Each item is trimmed but the query is not, and matching is exact and case-sensitive:
        // with ability "PTZ, Talk", hasAbility("Talk") is true, while hasAbility(" Talk") and
        // hasAbility("talk") are false.
        for (String item : ability.split(",")) {
            // When name is null, equals returns false for every item, so the method returns false.
            if (item.trim().equals(name)) {
                return true;
            }
        }
        // An empty ability string splits into one empty item, so only hasAbility("") returns true
        // for it.
        return false;
    }

    /** This device as a local-list device: its id moved up by 1000000, its serial as the address. */
    public Device toDevice() {
        Device device = new Device();
        // Uses the same offset as ChannelEntity.toChannel: cloud id 7 becomes 1000007. An id above
        // Integer.MAX_VALUE − 1000000 wraps to a negative number.
        device.setId(id + 1000000);
        device.setDeviceName(deviceName);
        // The serial number fills the ip slot, so code that calls getIp on a converted device gets
        // the serial, not a network address.
        device.setIp(sn);
        device.setUserName(userName);
        // passWord is copied, but realPwd and cloudFreePwd are not; they stay on this entity and
        // are reached through the back link set below.
        device.setPassWord(passWord);
        device.setType(deviceType);
        device.setChannelCount(channelCount);
        // The back link lets any holder of the Device reach every cloud field that was not copied.
        device.setCloudDevice(this);
        return device;
    }
}
