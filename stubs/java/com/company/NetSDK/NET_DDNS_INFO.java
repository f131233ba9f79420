// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

/** DDNS config (config type 1703). */
public class NET_DDNS_INFO {
    public SDK_DDNS_SERVER_CFG[] stuDdnsServer = new SDK_DDNS_SERVER_CFG[10];

    public NET_DDNS_INFO() {
        for (int i = 0; i < stuDdnsServer.length; i++) {
            stuDdnsServer[i] = new SDK_DDNS_SERVER_CFG();
        }
    }
}
