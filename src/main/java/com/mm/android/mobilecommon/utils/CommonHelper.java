package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.provider.ProviderLocator;

/** Shared checks. */
public class CommonHelper {

    /** Remote photos are loaded only while the phone has a connected network. */
    public static boolean isLoadPhoto() {
        Context context = ProviderLocator.getAppProvider().getAppContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
