// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

/** Called by the device when the video key of an attached channel changes. */
public interface CB_fAttachVK {
    void invoke(long lConnHandle, long lAttachHandle, int nSequence, NET_VKINFO pVKInfo);
}
