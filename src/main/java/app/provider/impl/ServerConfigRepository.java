package app.provider.impl;

import android.content.Context;

import app.provider.ProviderLocator;
import app.provider.common.P2PProvider;

import app.trace.MethodTrace;

import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.nosaas.oem.P2PInfo;
import com.mm.android.mobilecommon.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigRepository implements P2PProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }

    @Override
    public List<ServerInfo> getServerList() {
        MethodTrace.begin(572);
        ArrayList arrayList = null;
        PreferencesHelper instance = PreferencesHelper.getInstance(ProviderLocator.getAppProvider().getAppContext());
        if (instance != null) {
            arrayList = (ArrayList) instance.getData("ServerConfig", new ArrayList<ServerInfo>());
        }
        // Nothing stored yet: build the list from the OEM defaults and save it.
        if (arrayList == null || arrayList.isEmpty()) {
            P2PInfo p2pInfo = OEMMoudle.instance().getP2pInfo();
            arrayList = new ArrayList();
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setIp(p2pInfo.getP2PServer());
            serverInfo.setPort(p2pInfo.getPort());
            serverInfo.setType("p2p");
            serverInfo.setP2pKey(p2pInfo.getPassword());
            arrayList.add(serverInfo);
            ServerInfo serverInfo2 = new ServerInfo();
            serverInfo2.setIp("");
            serverInfo2.setPort(0);
            serverInfo2.setType("pss");
            serverInfo2.setP2pKey(p2pInfo.getPassword());
            arrayList.add(serverInfo2);
            try {
                ServerInfo serverInfo3 = new ServerInfo();
                serverInfo3.setIp(OEMMoudle.instance().getIOSPushServer());
                serverInfo3.setPort(Integer.valueOf(OEMMoudle.instance().getIOSPushPort()));
                serverInfo3.setType("p2p-ios-alarm");
                serverInfo3.setP2pKey(p2pInfo.getPassword());
                arrayList.add(serverInfo3);
                ServerInfo serverInfo4 = new ServerInfo();
                serverInfo4.setIp(OEMMoudle.instance().getAndroidPushServer());
                serverInfo4.setPort(Integer.valueOf(OEMMoudle.instance().getAndroidPushPort()));
                serverInfo4.setType("p2p-android-alarm");
                serverInfo4.setP2pKey(p2pInfo.getPassword());
                arrayList.add(serverInfo4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ProviderLocator.getP2PProvider().setServerList(arrayList);
        }
        MethodTrace.end(572);
        return arrayList;
    }

    @Override
    public List<ServerInfo> getBackupServerList() {
        boolean hasLogReport;
        boolean hasTraceLogReport;
        MethodTrace.begin(577);
        ArrayList arrayList = new ArrayList();
        List<ServerInfo> serverList = ProviderLocator.getP2PProvider().getServerList();
        if (serverList != null) {
            hasLogReport = false;
            hasTraceLogReport = false;
            for (ServerInfo next : serverList) {
                if (next != null && next.getType() != null && next.getType().contains("logreport")) {
                    arrayList.add(next);
                    if (next.getType().equals("logreport")) {
                        hasLogReport = true;
                    } else if (next.getType().equals("tracelogreport")) {
                        hasTraceLogReport = true;
                    }
                }
            }
        } else {
            hasLogReport = false;
            hasTraceLogReport = false;
        }
        // Add the OEM default for each report server type that is not configured.
        if (!hasLogReport) {
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setType("logreport");
            serverInfo.setIp(OEMMoudle.instance().getReportServerAddr());
            serverInfo.setPort(OEMMoudle.instance().getReportServerPort());
            arrayList.add(serverInfo);
        }
        if (!hasTraceLogReport) {
            ServerInfo serverInfo2 = new ServerInfo();
            serverInfo2.setType("tracelogreport");
            serverInfo2.setIp(OEMMoudle.instance().getTraceReportServerAddr());
            serverInfo2.setPort(OEMMoudle.instance().getTraceReportServerPort());
            arrayList.add(serverInfo2);
        }
        MethodTrace.end(577);
        return arrayList;
    }

    @Override
    public void setServerList(List<ServerInfo> list) {
        MethodTrace.begin(573);
        PreferencesHelper instance = PreferencesHelper.getInstance(ProviderLocator.getAppProvider().getAppContext());
        if (instance != null) {
            instance.setData("ServerConfig", list);
        }
        MethodTrace.end(573);
    }
}
