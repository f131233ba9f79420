/*
 * Declares the callbacks a main-screen view offers: loading and dialog control, menus, user info
 * and navigation. It also has result displays whose parameter types match what DeviceMainModel
 * posts: UpdateAndAdInfo, UpdatePlatformInfo and a feature-enabled boolean.
 */
package com.mm.android.base.devicemain.contract;

import android.os.Bundle;

import com.mm.android.base.devicemain.MainNativationHelper;
import com.mm.android.devicemodule.devicemanager_phone.dialog.UserImprovementPlanDialog;
import com.mm.android.mobilecommon.entity.MenuItem;
import com.mm.android.mobilecommon.entity.UpdateAndAdInfo;
import com.mm.android.mobilecommon.entity.main.UpdatePlatformInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceMainView extends IBaseView {
    void showUpdateAndAdInfo(UpdateAndAdInfo info);

    void showImprovementPlanDialog(UserImprovementPlanDialog.Callback callback);

    void hideLoading();

    void showLoading();

    /**
     * Takes the same user, password and region that DeviceMainPresenter.loginUniUser accepts.
     */
    void showPlatformUpdate(String user, String password, String region);

    void showPlatformUpdateInfo(UpdatePlatformInfo result);

    void showFeatureEnabled(boolean isEnable);

    void showMenuItems(List<MenuItem> menuItems);

    void dismissDialog();

    void showUniUserInfo(String user, String region, String message);

    void navigateTo(MainNativationHelper.FunctionMode functionMode, Bundle bundle);
}
