// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

public class NET_OUT_GET_VKINFO {
    public NET_VKINFO stuVKInfo = new NET_VKINFO();
}
