/*
 * Mutable bean of strings: device serial, catalog, two device name fields, a functions string, and
 * a device user name and password. Every field starts null and every setter stores its argument
 * unchanged.
 */
package com.mm.android.mobilecommon.entity.message;

/** A request for permission on a shared device. */
public class ApplyPermissionBean {
    private String deviceSN;
    private String deviceCatalog;
    /**
     * A separate field from devName and from cosDeviceName. Setting one of them never changes the
     * others.
     */
    private String deviceName;
    private String cosDeviceName;
    /**
     * Kept as a single String; no parsing or splitting happens in this class.
     */
    private String functions;
    private String devName;
    /**
     * Held as an ordinary String field and returned by getDevPassword exactly as it was set.
     */
    private String devPassword;

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCosDeviceName() {
        return cosDeviceName;
    }

    public void setCosDeviceName(String cosDeviceName) {
        this.cosDeviceName = cosDeviceName;
    }

    public String getFunctions() {
        return functions;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevPassword() {
        return devPassword;
    }

    public void setDevPassword(String devPassword) {
        this.devPassword = devPassword;
    }
}
