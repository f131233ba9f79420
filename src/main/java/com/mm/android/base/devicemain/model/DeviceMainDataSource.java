/*
 * Declares the asynchronous fetches for the main screen. All but fetchEngineerRank take an Android
 * Handler for results, and only fetchAppUpdate returns a Subscription.
 */
package com.mm.android.base.devicemain.model;

import android.content.Context;
import android.os.Handler;

import rx.Subscription;

public interface DeviceMainDataSource {
    Subscription fetchAppUpdate(Handler callback);

    void fetchPlatformUpdate(String type, String ver, Handler callBack);

    void fetchEngineerRank(Context context);

    void fetchGreyRelease(String appID, String UDID, Handler callback);

    void checkFeatureEnabled(String appID, String UDID, Handler callback);

    void fetchUniUserInfo(String account, String signature, String password, String region, Handler callback);
}
