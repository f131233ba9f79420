/*
 * Wraps a native library behind one shared instance: loading the class loads gnustl_shared and
 * then NameSolution, and instance() creates the object on its first call and returns that same
 * object afterwards. Every other method is native, so setters such as setUseSSL, setCaPath or
 * setNetTimeout and queries such as GetDeviceList or getDeviceInfo act on state held in native
 * code.
 */
package com.mm.Component.NameSolution;

import app.trace.MethodTrace;

public class NameSolution {
    private static NameSolution s_NameSolution;

    static {
        MethodTrace.enter(72279);
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("NameSolution");
        MethodTrace.exit(72279);
    }

    public static NameSolution instance() {
        MethodTrace.enter(72266);
        if (s_NameSolution == null) {
            s_NameSolution = new NameSolution();
        }
        NameSolution nameSolution = s_NameSolution;
        MethodTrace.exit(72266);
        return nameSolution;
    }

    public native boolean AddP2PInfo(String deviceId, String status, String p2pInfo, int timeout);

    public native String GetDeviceList(String username, String serverName, String port);

    public native DevicePortInfo getDeviceInfo(QueryPortInfo queryInfo, char[] device);

    public native String getTcpRelayInfo(String serverId);

    public native void resetAllPolicy();

    public native void setAppService(String address, int port);

    public native void setAppServiceSwitch(boolean enable);

    public native void setCaPath(String certificatePath, String username, boolean enable);

    public native void setRalberaCloud(String serviceUrl);

    public native void setNetTimeout(int timeout);

    public native void setTcpRelayInfo(String serverUrl, String transmitID);

    public native void setUseCA(boolean enable);

    public native void setUseSSL(boolean enable);
}
