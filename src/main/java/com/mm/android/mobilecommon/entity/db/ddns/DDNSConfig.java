/*
 * Mutable, Serializable bean for one DDNS entry: owning device id, type and alias strings, an int
 * enable flag, server address and port, domain, user name, password and a long keepTime. Every
 * setter stores its argument unchanged.
 */
package com.mm.android.mobilecommon.entity.db.ddns;

import java.io.Serializable;

/** One DDNS server entry of a device. */
public class DDNSConfig implements Serializable {
    /**
     * A String, unlike the int id on Device; nothing in this class links the two.
     */
    private String deviceId;
    private String type;
    private String alias;
    /**
     * An int rather than a boolean, with no range check, so any value the caller sets is kept as
     * is.
     */
    private int enable;
    private String address;
    /**
     * Not validated; it reads 0 until set.
     */
    private int port;
    private String domain;
    private String username;
    private String password;
    /**
     * Defaults to 0; the code gives it no unit.
     */
    private long keepTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(long keepTime) {
        this.keepTime = keepTime;
    }
}
