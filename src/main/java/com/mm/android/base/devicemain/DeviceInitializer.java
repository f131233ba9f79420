/*
 * Passes account, server and client details to the RalbeRa SDK and to the cloud REST and SaaS
 * clients. initRalbeRa builds a JSON server table from the OEM settings, then sets SSL, client
 * info and user agent. login reads the user name and token from the providers, prepares per-user
 * storage and preferences, and hands the token to RalbeRa. It then starts the multi-login listener
 * service, applies the stored server addresses through setServerAddresses and sets up the cloud
 * clients in initCloudSdk. The only mutable state is appVersion, which initRalbeRa writes.
 */
package com.mm.android.base.devicemain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.trace.MethodTrace;

import app.ralbera.util.RalberaPrefs;
import app.ralbera.util.RalberaStore;
import app.provider.ProviderLocator;

import com.cloud.saas.saassdk.LCSDK_RestApi;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that passes account, server and client details to the RalbeRa and cloud
 * SDKs. Get it through getInstance.
 */
public class DeviceInitializer {
    /**
     * Reported as the client version until initRalbeRa reads the package version. After that it
     * holds the last version read.
     */
    private String appVersion;

    /**
     * Private, so the only instance is the one InstanceHolder creates; appVersion starts at the
     * same default that initRalbeRa uses as its fallback.
     */
    private DeviceInitializer() {
        this.appVersion = "2.22.000";
    }

    /**
     * Called from login only when silent is false, with the last stored token for the user and the
     * current token.
     */
    private static void notifyLogin(String lastToken, String token) {
    }

    /**
     * InstanceHolder is initialized by the JVM on first access, once and under
     * class-initialization locking, so concurrent first calls all get the same object without
     * explicit synchronization.
     */
    public static DeviceInitializer getInstance() {
        MethodTrace.enter(98);
        DeviceInitializer deviceInitializer = InstanceHolder.instance;
        MethodTrace.exit(98);
        return deviceInitializer;
    }

    public void setCaInfo(String caInfo) {
        MethodTrace.enter(100);
        RalbeRaComponentApi.instance().SetCaInfo(true, caInfo);
        MethodTrace.exit(100);
    }

    /**
     * Uses the same host, user id and token for the REST API and the SaaS client, and reports one
     * version name to both.
     */
    private void initCloudSdk(Context context, ServiceAddressInfo serviceAddressInfo) {
        MethodTrace.enter(106);
        String host = ProviderLocator.getAppProvider().getHost();
        String userId = ProviderLocator.getUserProvider().getUserId();
        String token = ProviderLocator.getUserProvider().getToken();
        // The REST client is initialized before its user-agent info is set.
        LCSDK_RestApi.getInstance().init(host, 1, userId, token);
        // Fallback used only when the package lookup throws NameNotFoundException; it differs from
        // the "2.22.000" default used by initRalbeRa.
        String versionName = "2.60";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // User-agent fields in order: client type, app version, Android release, device brand,
        // then an empty string.
        LCSDK_RestApi.getInstance().setClientUaInfo("phone", versionName, Build.VERSION.RELEASE, Build.BRAND, "");
        ProviderLocator.getSaasProvider().initClient(host, "phone", "", "", "", versionName, 1);
        // The SaaS user token is keyed by getUsername(4), while login uses getUsername(3) for
        // RalbeRa, storage and prefs.
        ProviderLocator.getSaasProvider().setUserToken(ProviderLocator.getApiAccountCustomProvider().getUsername(4), token);
        MethodTrace.exit(106);
    }

    /**
     * Steps run in a fixed order: storage and prefs for the user, RalbeRa token, listener service,
     * server addresses, cloud clients, and finally the optional login notification.
     */
    public void login(Context context, boolean silent) {
        MethodTrace.enter(105);
        String username = ProviderLocator.getApiAccountCustomProvider().getUsername(3);
        String token = ProviderLocator.getUserProvider().getToken();
        // The directory uses the name as given, but prefs are keyed by the lowercased name, so
        // "Alice" gets directory "Alice" and prefs "alice".
        SDCardUtil.createDir(username);
        RalberaPrefs.initPrefs(username.toLowerCase(), context);
        RalbeRaComponentApi.instance().SetToken(username, "", token);
        // Started on every login; if the service is already running, Android delivers another
        // start to it instead of creating a second one.
        context.startService(new Intent(context, MultiLoginListenerService.class));
        // The one stored address object feeds both the RalbeRa server setters and initCloudSdk.
        ServiceAddressInfo serviceAddress = RalberaStore.getServiceAddress();
        setServerAddresses(serviceAddress);
        initCloudSdk(context, serviceAddress);
        // Silent logins skip the notification, so the last-token lookup is also skipped.
        if (!silent) {
            notifyLogin(RalberaStore.getLastToken(username), token);
        }
        MethodTrace.exit(105);
    }

    // Each address is "host:port"; empty entries and those with no port after the colon are skipped.
    public void setServerAddresses(ServiceAddressInfo serviceAddressInfo) {
        MethodTrace.enter(103);
        String cfs_Addr = serviceAddressInfo.getCFS_Addr();
        if (cfs_Addr.length() > 0 && cfs_Addr.contains(":") && !cfs_Addr.endsWith(":")) {
            int indexOf = cfs_Addr.indexOf(":");
            // Integer.valueOf throws NumberFormatException for a port such as "80a"; the exception
            // leaves the method, so later addresses are not applied while earlier ones remain set.
            RalbeRaComponentApi.instance().SetCfsSvrInfo(cfs_Addr.substring(0, indexOf), Integer.valueOf(cfs_Addr.substring(indexOf + 1, cfs_Addr.length())).intValue());
        }
        String as_Addr = serviceAddressInfo.getAS_Addr();
        if (as_Addr.length() > 0 && as_Addr.contains(":") && !as_Addr.endsWith(":")) {
            int indexOf = as_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetApsSvrInfo(as_Addr.substring(0, indexOf), Integer.valueOf(as_Addr.substring(indexOf + 1, as_Addr.length())).intValue());
        }
        String cs_Addr = serviceAddressInfo.getCS_Addr();
        if (cs_Addr.length() > 0 && cs_Addr.contains(":") && !cs_Addr.endsWith(":")) {
            int indexOf = cs_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetCSSvrInfo(cs_Addr.substring(0, indexOf), Integer.valueOf(cs_Addr.substring(indexOf + 1, cs_Addr.length())).intValue());
        }
        String faq_Addr = serviceAddressInfo.getFAQ_Addr();
        if (faq_Addr.length() > 0 && faq_Addr.contains(":") && !faq_Addr.endsWith(":")) {
            int indexOf = faq_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetFaqSvrInfo(faq_Addr.substring(0, indexOf), Integer.valueOf(faq_Addr.substring(indexOf + 1, faq_Addr.length())).intValue());
        }
        String vqs_Addr = serviceAddressInfo.getVQS_Addr();
        if (vqs_Addr.length() > 0 && vqs_Addr.contains(":") && !vqs_Addr.endsWith(":")) {
            int indexOf = vqs_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetVqsSvrInfo(vqs_Addr.substring(0, indexOf), Integer.valueOf(vqs_Addr.substring(indexOf + 1, vqs_Addr.length())).intValue());
        }
        String uad_Addr = serviceAddressInfo.getUAD_Addr();
        if (uad_Addr.length() > 0 && uad_Addr.contains(":") && !uad_Addr.endsWith(":")) {
            int indexOf = uad_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetUadSvrInfo(uad_Addr.substring(0, indexOf), Integer.valueOf(uad_Addr.substring(indexOf + 1, uad_Addr.length())).intValue());
        }
        // The share-web address goes to SetWebSvrInfo, and below, the MSS load-balancer address
        // goes to SetMssSvrInfo.
        String shareWeb_Addr = serviceAddressInfo.getShareWeb_Addr();
        if (shareWeb_Addr.length() > 0 && shareWeb_Addr.contains(":") && !shareWeb_Addr.endsWith(":")) {
            int indexOf = shareWeb_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetWebSvrInfo(shareWeb_Addr.substring(0, indexOf), Integer.valueOf(shareWeb_Addr.substring(indexOf + 1, shareWeb_Addr.length())).intValue());
        }
        String dus_Addr = serviceAddressInfo.getDUS_Addr();
        if (dus_Addr.length() > 0 && dus_Addr.contains(":") && !dus_Addr.endsWith(":")) {
            int indexOf = dus_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetDusSvrInfo(dus_Addr.substring(0, indexOf), Integer.valueOf(dus_Addr.substring(indexOf + 1, dus_Addr.length())).intValue());
        }
        String msslb_Addr = serviceAddressInfo.getMSSLB_Addr();
        if (msslb_Addr.length() > 0 && msslb_Addr.contains(":") && !msslb_Addr.endsWith(":")) {
            int indexOf = msslb_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetMssSvrInfo(msslb_Addr.substring(0, indexOf), Integer.valueOf(msslb_Addr.substring(indexOf + 1, msslb_Addr.length())).intValue());
        }
        String usv_Addr = serviceAddressInfo.getUSV_Addr();
        if (usv_Addr.length() > 0 && usv_Addr.contains(":") && !usv_Addr.endsWith(":")) {
            int indexOf = usv_Addr.indexOf(":");
            RalbeRaComponentApi.instance().SetUsvSvrInfo(usv_Addr.substring(0, indexOf), Integer.valueOf(usv_Addr.substring(indexOf + 1, usv_Addr.length())).intValue());
        }
        // Reached only when every non-skipped address parsed without an exception.
        MethodTrace.exit(103);
    }

    /**
     * Builds the server table from the OEM settings and passes it to the RalbeRa SDK. Returns
     * false only on a JSONException. Anything the SDK received before that point stays applied.
     */
    public boolean initRalbeRa(Context context) {
        MethodTrace.enter(99);
        JSONObject serverConfig = new JSONObject();
        try {
            // Boolean.valueOf gives true only for "true" in any case; anything else, including
            // null, gives false. This flag picks the HTTPS or HTTP port for the us, token and
            // third-access servers, and sets SSL below. Every other port is the same in both
            // modes.
            boolean booleanValue = Boolean.valueOf(OEMMoudle.instance().getHttpsEnable());
            serverConfig.put("usaddr", OEMMoudle.instance().getUsServerAddr());
            serverConfig.put("usport", Integer.valueOf(booleanValue ? OEMMoudle.instance().getUsServerAddrPortHttps() : OEMMoudle.instance().getUsServerAddrPortHttp()));
            serverConfig.put("tokenSvrAddr", OEMMoudle.instance().getTokenSvrAddr());
            serverConfig.put("tokenSvrPort", Integer.valueOf(booleanValue ? OEMMoudle.instance().getTokenSvrAddrPortHttps() : OEMMoudle.instance().getTokenSvrAddrPortHttp()));
            serverConfig.put("thirdAccessSvrAddr", OEMMoudle.instance().getThirdAccessSvrAddr());
            serverConfig.put("thirdAccessSvrPort", Integer.valueOf(booleanValue ? OEMMoudle.instance().getThirdAccessSvrAddrPortHttps() : OEMMoudle.instance().getThirdAccessSvrAddrPortHttp()));
            serverConfig.put("dusaddr", OEMMoudle.instance().getDusServerAddr());
            serverConfig.put("dusport", Integer.valueOf(OEMMoudle.instance().getDusServerAddrPort()));
            serverConfig.put("deviceaddr", OEMMoudle.instance().getDeviceServerAddr());
            serverConfig.put("deviceport", Integer.valueOf(OEMMoudle.instance().getDeviceServerAddrPort()));
            serverConfig.put("mssDataCenterAddr", OEMMoudle.instance().getMSSDataCenterAddr());
            serverConfig.put("mssDataCenterPort", Integer.valueOf(OEMMoudle.instance().getMSSDataCenterAddrPort()));
            serverConfig.put("mtsLBaddr", OEMMoudle.instance().getTSLBAddr());
            serverConfig.put("mtsLBport", Integer.valueOf(OEMMoudle.instance().getTSLBAddrPort()));
            serverConfig.put("WebServerAddr", OEMMoudle.instance().getShareWebServer());
            serverConfig.put("WebServerPort", Integer.valueOf(OEMMoudle.instance().getShareWebServerPort()));
            // The dhs and fcv entries are fixed values, not read from the OEM settings.
            serverConfig.put("dhsAddr", "mobileapi.vendor.example");
            serverConfig.put("dhsPort", 443);
            serverConfig.put("fcvAddr", "fcv-show.vendor.example");
            serverConfig.put("fcvPort", 18008);
            // The SDK receives the full server table before SSL, client info and user agent are
            // set. A JSONException after this point leaves it initialized.
            RalbeRaComponentApi.instance().InitRalbeRaSDK(serverConfig.toString());
            // The SSL setting follows the same HTTPS flag that chose the ports.
            if (booleanValue) {
                RalbeRaComponentApi.instance().SetUseSSL(true);
            } else {
                RalbeRaComponentApi.instance().SetUseSSL(false);
            }
            JSONObject clientInfo = new JSONObject();
            clientInfo.put("fakeUsername", OEMMoudle.instance().getFakeUsername());
            clientInfo.put("fakePasswd", OEMMoudle.instance().getFakePasswd());
            clientInfo.put("clientId", OEMMoudle.instance().getClientId());
            // If the lookup fails, the user agent reports "2.22.000", while clientInfo reports
            // appVersion. That can be a version read on an earlier call, or the same default.
            String versionName = "2.22.000";
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                appVersion = versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Reads the field, not the local, so a successful lookup on this call and the field
            // agree.
            clientInfo.put("version", appVersion);
            RalbeRaComponentApi.instance().SetClientInfo(clientInfo.toString());
            JSONObject userAgent = new JSONObject();
            userAgent.put("clientType", "phone");
            userAgent.put("clientVersion", versionName);
            userAgent.put("clientOV", Build.VERSION.RELEASE);
            userAgent.put("terminalModel", Build.MODEL);
            userAgent.put("terminalId", Build.SERIAL);
            RalbeRaComponentApi.instance().SetUserAgent(userAgent.toString());
            // The event-collection provider is told only after every SDK call above has returned.
            ProviderLocator.getEventCollectionProvider().onSdkInit();
            MethodTrace.exit(99);
            return true;
        } catch (JSONException e) {
            MethodTrace.exit(99);
            return false;
        }
    }

    /**
     * Holder class whose static initializer creates the instance on first use of getInstance.
     */
    private static class InstanceHolder {
        private static final DeviceInitializer instance;

        static {
            MethodTrace.enter(241);
            instance = new DeviceInitializer();
            MethodTrace.exit(241);
        }
    }
}
