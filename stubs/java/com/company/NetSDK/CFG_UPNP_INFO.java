// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

/** UPnP config ("UPnP"): on/off and up to the given number of port mappings. */
public class CFG_UPNP_INFO {
    public boolean bEnable;
    public CFG_UPNP_MAPTABLE_INFO[] pstuMapTable;

    public CFG_UPNP_INFO(int maxMapCount) {
        pstuMapTable = new CFG_UPNP_MAPTABLE_INFO[maxMapCount];
        for (int i = 0; i < maxMapCount; i++) {
            pstuMapTable[i] = new CFG_UPNP_MAPTABLE_INFO();
        }
    }
}
