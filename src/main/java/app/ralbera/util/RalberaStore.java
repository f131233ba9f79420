/*
 * Stores login tokens per user, along with a set of service addresses, in one SharedPreferences
 * file that init opens. Token keys are "lastToken" plus the lowercased user name, and each address
 * field has its own string key. getPrefs hands out the same instance, which is null before init.
 */
package app.ralbera.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.trace.MethodTrace;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;

/**
 * Wraps the "Ralbera" prefs file. Every accessor returns a default or does nothing until init
 * runs.
 */
public class RalberaStore {

    private static SharedPreferences prefs;

    /**
     * Must run before the other methods read or write anything.
     */
    public static void init(Context context) {
        MethodTrace.enter(755);
        prefs = context.getSharedPreferences("Ralbera", Context.MODE_PRIVATE);
        MethodTrace.exit(755);
    }

    public static String getLastToken(String iotUsername) {
        MethodTrace.enter(760);
        if (prefs == null) {
            MethodTrace.exit(760);
            return "";
        }
        // Lowercasing makes user names case-insensitive: "Admin" and "admin" both use the key
        // "lastTokenadmin".
        iotUsername = iotUsername.toLowerCase();

        // A user with no stored token gets an empty string.
        String str = prefs.getString("lastToken" + iotUsername, "");
        MethodTrace.exit(760);
        return str;
    }

    /**
     * May return null before init; callers share this instance with the methods here.
     */
    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static void saveLastToken(String iotUsername, String token) {
        MethodTrace.enter(759);
        if (prefs == null) {
            MethodTrace.exit(759);
            return;
        }
        // Lowercased the same way as in getLastToken, so a later read finds this save.
        iotUsername = iotUsername.toLowerCase();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lastToken" + iotUsername, token);
        editor.apply();
        MethodTrace.exit(759);
    }

    public static ServiceAddressInfo getServiceAddress() {
        MethodTrace.enter(796);
        // Returns a fresh object on every call; after init, each missing key reads as an empty
        // string.
        ServiceAddressInfo serviceAddressInfo = new ServiceAddressInfo();
        if (prefs == null) {
            MethodTrace.exit(796);
            return serviceAddressInfo;
        }
        serviceAddressInfo.setUAD_Addr(prefs.getString("UADAddr", ""));
        serviceAddressInfo.setVQS_Addr(prefs.getString("VQSAddr", ""));
        serviceAddressInfo.setFAQ_Addr(prefs.getString("FAQAddr", ""));
        serviceAddressInfo.setCFS_Addr(prefs.getString("CFSAddr", ""));
        serviceAddressInfo.setCS_Addr(prefs.getString("CSAddr", ""));
        serviceAddressInfo.setAS_Addr(prefs.getString("ASAddr", ""));
        serviceAddressInfo.setViewWeb_Addr(prefs.getString("ViewWeb_Addr", ""));
        serviceAddressInfo.setShareWeb_Addr(prefs.getString("ShareWeb_Addr", ""));
        serviceAddressInfo.setUSV_Addr(prefs.getString("USV_Addr", ""));
        serviceAddressInfo.setMSSLB_Addr(prefs.getString("MSSLB_Addr", ""));
        serviceAddressInfo.setMTSLB_Addr(prefs.getString("MTSLB_Addr", ""));
        serviceAddressInfo.setDUS_Addr(prefs.getString("DUS_Addr", ""));
        serviceAddressInfo.setEPNS_Addr(prefs.getString("EPNS_Addr", ""));
        serviceAddressInfo.setIFTTT_Addr(prefs.getString("IFTTT_Addr", ""));
        serviceAddressInfo.setSAAS_Addr(prefs.getString("SAAS_Addr", ""));
        MethodTrace.exit(796);
        return serviceAddressInfo;
    }

    public static void saveServiceAddress(ServiceAddressInfo serviceAddressInfo) {
        MethodTrace.enter(795);
        // A null info object is ignored and the stored addresses stay as they were.
        if (prefs == null || serviceAddressInfo == null) {
            MethodTrace.exit(795);
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("UADAddr", serviceAddressInfo.getUAD_Addr());
        editor.putString("VQSAddr", serviceAddressInfo.getVQS_Addr());
        editor.putString("FAQAddr", serviceAddressInfo.getFAQ_Addr());
        editor.putString("CFSAddr", serviceAddressInfo.getCFS_Addr());
        editor.putString("CSAddr", serviceAddressInfo.getCS_Addr());
        editor.putString("ASAddr", serviceAddressInfo.getAS_Addr());

        editor.putString("ViewWeb_Addr", serviceAddressInfo.getViewWeb_Addr());
        editor.putString("ShareWeb_Addr", serviceAddressInfo.getShareWeb_Addr());

        editor.putString("USV_Addr", serviceAddressInfo.getUSV_Addr());
        editor.putString("MSSLB_Addr", serviceAddressInfo.getMSSLB_Addr());
        editor.putString("MTSLB_Addr", serviceAddressInfo.getMTSLB_Addr());

        editor.putString("IFTTT_Addr", serviceAddressInfo.getIFTTT_Addr());

        editor.putString("SAAS_Addr", serviceAddressInfo.getSAAS_Addr());
        // The DUS key holds the HTTPS DUS address when that is non-null and non-empty, and the
        // plain DUS address otherwise, so getServiceAddress returns whichever one was chosen here.
        editor.putString("DUS_Addr", serviceAddressInfo.getHTTPS_DUS_Addr() != null
                && serviceAddressInfo.getHTTPS_DUS_Addr().length() != 0 ? serviceAddressInfo.getHTTPS_DUS_Addr() :
                serviceAddressInfo.getDUS_Addr());
        editor.putString("EPNS_Addr", serviceAddressInfo.getEPNS_Addr());
        editor.apply();
        MethodTrace.exit(795);
    }
}
