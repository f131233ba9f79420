// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

public class NET_IN_ATTACH_VK {
    public int nChannelID;
    public CB_fAttachVK cbAttachVK;
}
