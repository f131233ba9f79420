// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

/** A channel's video key and its id. */
public class NET_VKINFO {
    public byte[] szVKID = new byte[128];
    public byte[] szVK = new byte[128];
}
