/*
 * Declares the main-screen presenter operations. Several take the same app id, UDID, type and
 * version strings that the matching DeviceMainDataSource fetches accept.
 */
package com.mm.android.base.devicemain.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceMainPresenter extends IBasePresenter {
    void queryGreyRelease(String appid, String UDID);

    void initRestApi(Context context);

    void checkFeatureEnabled(String appid, String UDID);

    void checkAppUpdate();

    void handleLogout(Context context);

    void queryPlatformUpdate(String type, String ver);

    void loadEngineerRank();

    void loginUniUser(String user, String password, String region);
}
