/*
 * Mutable, Serializable record of a device's connection data (ip, port, user name, password), its
 * type, channel count, preview support and an optional cloud DeviceEntity. The setters store
 * values with no checking.
 */
package com.mm.android.mobilecommon.entity.db;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import java.io.Serializable;

/** A device of the local list. Devices that come from the cloud list carry ids from 1000000 up and their cloud entry. */
public class Device implements Serializable {
    /**
     * LoginModule keys its shared logins by String.valueOf(id), so two Device objects with the
     * same id reuse one SDK login even if their ip or password differ.
     */
    private int id;
    private String deviceName;
    private String ip;
    /**
     * Passed with ip, userName and passWord to INetSDK.Login by LoginModule.getLoginHandle. It
     * defaults to 0 until set.
     */
    private int port;
    private String userName;
    private String passWord;
    private int type;
    private int channelCount;
    private boolean supportPreview;
    /**
     * Not transient, so serializing a Device with it set needs DeviceEntity to be Serializable.
     */
    private DeviceEntity cloudDevice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public boolean isSupportPreview() {
        return supportPreview;
    }

    public void setSupportPreview(boolean supportPreview) {
        this.supportPreview = supportPreview;
    }

    public DeviceEntity getCloudDevice() {
        return cloudDevice;
    }

    public void setCloudDevice(DeviceEntity cloudDevice) {
        this.cloudDevice = cloudDevice;
    }

    /**
     * Declares no constants, so no RelateType value can exist.
     */
    public enum RelateType {
    }
}
