// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

/** One port mapping of the UPnP config. */
public class CFG_UPNP_MAPTABLE_INFO {
    public boolean bEnable;
    public int emServiceType;
    public int nInnerPort;
}
