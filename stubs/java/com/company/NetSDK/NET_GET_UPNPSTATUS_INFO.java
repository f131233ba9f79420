// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

/** UPnP state: overall status and the status of each port mapping. */
public class NET_GET_UPNPSTATUS_INFO {
    public int emStatus;
    public int[] pemPortMapStatus;

    public NET_GET_UPNPSTATUS_INFO(int maxMapCount) {
        pemPortMapStatus = new int[maxMapCount];
    }
}
