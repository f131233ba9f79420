// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

/** One DDNS server entry. */
public class SDK_DDNS_SERVER_CFG {
    public boolean bEnable;
    public byte[] szServerType = new byte[32];
    public byte[] szAlias = new byte[32];
    public byte[] szServerIp = new byte[256];
    public int dwServerPort;
    public byte[] szDomainName = new byte[256];
    public byte[] szUserName = new byte[64];
    public byte[] szUserPsw = new byte[64];
    public int dwAlivePeriod;
}
