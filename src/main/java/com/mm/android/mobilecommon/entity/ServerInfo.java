/*
 * Mutable holder for one server entry: a type tag, a host, a port and a p2p key, with plain
 * getters and setters. Port is an int that reads 0 if never set, and no method checks its range.
 */
package com.mm.android.mobilecommon.entity;

/** A server address of one type (p2p, pss, logreport, ...). */
public class ServerInfo {
    private String type;
    private String ip;
    private int port;
    private String p2pKey;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getP2pKey() {
        return p2pKey;
    }

    public void setP2pKey(String p2pKey) {
        this.p2pKey = p2pKey;
    }
}
