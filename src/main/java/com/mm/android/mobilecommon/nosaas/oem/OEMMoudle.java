/*
 * Process-wide singleton of feature switches and service endpoints, read through getters; a few
 * switches can also be changed at run time. Host getters look the host up on every call, while
 * ports are fixed per service, with HTTP 80 and HTTPS 443 pairs for the US, token and third-access
 * servers.
 */
package com.mm.android.mobilecommon.nosaas.oem;

/**
 * The build's OEM defaults: feature switches, client identity and the service addresses.
 * Every service address is the service host, a setting read from the system property
 * "oem.service.host" that defaults to this machine.
 */
public class OEMMoudle {

    /**
     * Public, so other code can use the same key when it sets the host property.
     */
    public static final String SERVICE_HOST_PROPERTY = "oem.service.host";
    private static final String DEFAULT_SERVICE_HOST = "127.0.0.1";

    private static final OEMMoudle INSTANCE = new OEMMoudle();

    private String isOSVersion = "false";
    /**
     * needCloudAccount and needCloudStorage have setters, so their values can change after start,
     * and every reader shares this one instance.
     */
    private boolean needCloudAccount = true;
    private boolean needCloudStorage = false;
    /**
     * Final and false with no setter, so isEnableDoorAlarm and isCustomVersion always return
     * false.
     */
    private final boolean enableDoorAlarm = false;
    private final boolean customVersion = false;

    /**
     * Private, so instance() is the only way to reach the settings.
     */
    private OEMMoudle() {
    }

    public static OEMMoudle instance() {
        return INSTANCE;
    }

    private String host() {
        // Read on every call, so a property set later changes the result of every host getter from
        // then on; when the property is unset, the loopback address is used.
        return System.getProperty(SERVICE_HOST_PROPERTY, DEFAULT_SERVICE_HOST);
    }

    public void setIsOSVersion(String isOSVersion) {
        this.isOSVersion = isOSVersion;
    }

    public boolean isNeedCloudAccount() {
        return needCloudAccount;
    }

    public void setNeedCloudAccount(boolean needCloudAccount) {
        this.needCloudAccount = needCloudAccount;
    }

    public boolean isNeedCloudStorage() {
        return needCloudStorage;
    }

    public void setNeedCloudStorage(boolean needCloudStorage) {
        this.needCloudStorage = needCloudStorage;
    }

    public boolean isEnableDoorAlarm() {
        return enableDoorAlarm;
    }

    public boolean isCustomVersion() {
        return customVersion;
    }

    public String getClientId() {
        return "phone-client";
    }

    public String getSenderID() {
        return "0";
    }

    public String getFakeUsername() {
        return "";
    }

    public String getFakePasswd() {
        return "";
    }

    public String getHttpsEnable() {
        return "false";
    }

    public P2PInfo getP2pInfo() {
        // Builds a new P2PInfo on each call, using port 8800 of the current host.
        return new P2PInfo(host(), 8800, "");
    }

    public String getIOSPushServer() {
        return host();
    }

    public String getIOSPushPort() {
        // The push ports are returned as text, while the report and trace ports below are ints.
        return "8801";
    }

    public String getAndroidPushServer() {
        return host();
    }

    public String getAndroidPushPort() {
        return "8802";
    }

    public String getReportServerAddr() {
        return host();
    }

    public int getReportServerPort() {
        return 8803;
    }

    public String getTraceReportServerAddr() {
        return host();
    }

    public int getTraceReportServerPort() {
        return 8804;
    }

    public String getUsServerAddr() {
        return host();
    }

    public String getUsServerAddrPortHttp() {
        return "80";
    }

    public String getUsServerAddrPortHttps() {
        return "443";
    }

    public String getTokenSvrAddr() {
        return host();
    }

    public String getTokenSvrAddrPortHttp() {
        return "80";
    }

    public String getTokenSvrAddrPortHttps() {
        return "443";
    }

    public String getThirdAccessSvrAddr() {
        return host();
    }

    public String getThirdAccessSvrAddrPortHttp() {
        return "80";
    }

    public String getThirdAccessSvrAddrPortHttps() {
        return "443";
    }

    public String getDusServerAddr() {
        return host();
    }

    public String getDusServerAddrPort() {
        return "80";
    }

    public String getDeviceServerAddr() {
        return host();
    }

    public String getDeviceServerAddrPort() {
        return "80";
    }

    public String getMSSDataCenterAddr() {
        return host();
    }

    public String getMSSDataCenterAddrPort() {
        return "80";
    }

    public String getTSLBAddr() {
        return host();
    }

    public String getTSLBAddrPort() {
        return "80";
    }

    public String getShareWebServer() {
        return host();
    }

    public String getShareWebServerPort() {
        return "80";
    }
}
