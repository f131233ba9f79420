// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

/** Media encryption config (config type 9). */
public class NET_MEDIA_ENCRYPT_INFO {
    public boolean bKeyFrameEncryptEnable;
}
