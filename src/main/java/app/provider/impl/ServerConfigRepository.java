/*
 * Supplies the server endpoint lists used for P2P connections and log reporting. getServerList
 * reads a list saved under "ServerConfig" through PreferencesHelper. When nothing is found, it
 * assembles defaults from OEMMoudle and saves them through the provider returned by
 * ProviderLocator. setServerList is the write side of that same key. getBackupServerList takes the
 * located provider's list, keeps its log-report entries and adds OEM defaults for whichever of the
 * two report types is absent. init and uninit do nothing, so no setup order is required.
 */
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
        // A null helper leaves arrayList null, which sends control into the default-building
        // branch below.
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
            ServerInfo pssServerInfo = new ServerInfo();
            // The pss entry has an empty address and port 0, but it shares the P2P password as its
            // key.
            pssServerInfo.setIp("");
            pssServerInfo.setPort(0);
            pssServerInfo.setType("pss");
            pssServerInfo.setP2pKey(p2pInfo.getPassword());
            arrayList.add(pssServerInfo);
            // Any exception while building the push entries is printed and swallowed. If the iOS
            // entry fails, neither push entry is added; if only the Android one fails, the iOS
            // entry is kept. So the saved list holds two, three or four entries.
            try {
                ServerInfo iosPushServerInfo = new ServerInfo();
                iosPushServerInfo.setIp(OEMMoudle.instance().getIOSPushServer());
                iosPushServerInfo.setPort(Integer.valueOf(OEMMoudle.instance().getIOSPushPort()));
                iosPushServerInfo.setType("p2p-ios-alarm");
                iosPushServerInfo.setP2pKey(p2pInfo.getPassword());
                arrayList.add(iosPushServerInfo);
                ServerInfo androidPushServerInfo = new ServerInfo();
                androidPushServerInfo.setIp(OEMMoudle.instance().getAndroidPushServer());
                androidPushServerInfo.setPort(Integer.valueOf(OEMMoudle.instance().getAndroidPushPort()));
                androidPushServerInfo.setType("p2p-android-alarm");
                androidPushServerInfo.setP2pKey(p2pInfo.getPassword());
                arrayList.add(androidPushServerInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Persists the defaults through the located provider; when that provider is this
            // class, the next call finds the stored list and skips the rebuild.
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
        // Example: a server list [p2p, logreport, pss] gives [logreport, OEM tracelogreport], and
        // a null or empty list gives the two OEM defaults in that order. Configured entries always
        // come before any added default.
        ArrayList arrayList = new ArrayList();
        List<ServerInfo> serverList = ProviderLocator.getP2PProvider().getServerList();
        if (serverList != null) {
            hasLogReport = false;
            hasTraceLogReport = false;
            for (ServerInfo next : serverList) {
                // contains matches both "logreport" and "tracelogreport", as well as any other
                // type holding that text; such other types are kept but set neither flag.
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
            ServerInfo traceReportServerInfo = new ServerInfo();
            traceReportServerInfo.setType("tracelogreport");
            traceReportServerInfo.setIp(OEMMoudle.instance().getTraceReportServerAddr());
            traceReportServerInfo.setPort(OEMMoudle.instance().getTraceReportServerPort());
            arrayList.add(traceReportServerInfo);
        }
        MethodTrace.end(577);
        return arrayList;
    }

    @Override
    public void setServerList(List<ServerInfo> list) {
        MethodTrace.begin(573);
        PreferencesHelper instance = PreferencesHelper.getInstance(ProviderLocator.getAppProvider().getAppContext());
        if (instance != null) {
            // Replaces the whole stored list under the key that getServerList reads; with a null
            // helper nothing is written and no error is raised.
            instance.setData("ServerConfig", list);
        }
        MethodTrace.end(573);
    }
}
