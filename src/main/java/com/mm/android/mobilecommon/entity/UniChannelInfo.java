/*
 * Holds one channel's fields as a mutable bean, plus an open map of extra attributes keyed by
 * string. Typed fields go through plain getters and setters. Anything without a field is stored
 * with setExtandAttributeValue and read back with getExtandAttributeValue, which returns Object
 * and needs a cast at the caller. Unset strings and cloudStorageState read null, unset ints read 0
 * and share reads false.
 */
package com.mm.android.mobilecommon.entity;

import java.util.HashMap;
import java.util.Map;

/** A channel as the channel cache hands it out. */
public class UniChannelInfo {
    private String uuid;
    private String deviceUuid;
    private String deviceSnCode;
    private int index;
    private String name;
    private String state;
    private String backgroudImgURL;
    private String ability;
    private int encrypt;
    private boolean share;
    private int shareState;
    private CloudStorageState cloudStorageState;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getDeviceSnCode() {
        return deviceSnCode;
    }

    public void setDeviceSnCode(String deviceSnCode) {
        this.deviceSnCode = deviceSnCode;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBackgroudImgURL() {
        return backgroudImgURL;
    }

    public void setBackgroudImgURL(String backgroudImgURL) {
        this.backgroudImgURL = backgroudImgURL;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }

    public CloudStorageState getCloudStorageState() {
        return cloudStorageState;
    }

    public void setCloudStorageState(CloudStorageState cloudStorageState) {
        this.cloudStorageState = cloudStorageState;
    }

    /**
     * The map is created empty with the object and never replaced; HashMap is not synchronized, so
     * sharing one instance across threads needs outside locking.
     */
    private final Map<String, Object> extandAttributes = new HashMap<>();

    /**
     * put replaces any earlier value for the same key, and HashMap accepts a null key and null
     * values.
     */
    public void setExtandAttributeValue(String key, Object value) {
        extandAttributes.put(key, value);
    }

    /**
     * Returns null both when the key is absent and when null was stored, so a caller cannot tell
     * these two cases apart here.
     */
    public Object getExtandAttributeValue(String key) {
        return extandAttributes.get(key);
    }

    /**
     * cloudStorageState has no default value, so it stays null until it is set.
     */
    public enum CloudStorageState {
        NoneOpen, Useing, Fail
    }
}
