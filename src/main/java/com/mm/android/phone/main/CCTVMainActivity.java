/*
 * Fills in the hooks of the base main activity: the layout, how a page enters the container, how
 * to reach login, and how update, platform and loading events are shown. After the base setup,
 * initData asks the presenter for an app update check. Page swaps replace the container's content
 * without adding to the back stack, and clearFragmentStack pops every entry that is there. Device
 * lists left by the splash are read back on demand from the shared holder.
 */
package com.mm.android.phone.main;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.DMSSHD.R;
import com.mm.android.base.devicemain.BaseCCTVMainActivity;
import com.mm.android.base.devicemain.navigation.MainNavigationPresenter;
import com.mm.android.devicemodule.devicemanager_phone.dialog.UserImprovementPlanDialog;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.UpdateAndAdInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.main.UpdatePlatformInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the left menu and the page container. Pages replace each other in the
 * container; the splash hands over its device lists through WeakDataHolder.
 */
public class CCTVMainActivity<T extends MainNavigationPresenter> extends BaseCCTVMainActivity<T> {

    @Override
    protected void initLayout() {
        setContentView(R.layout.cctv_main);
    }

    @Override
    protected void initData() {
        // The base setup runs before the update check starts.
        super.initData();
        mPresenter.checkAppUpdate();
    }

    /** The device list the splash loaded; empty when none was handed over. */
    public List<Device> getDevices() {
        List<Device> devices = (List<Device>) WeakDataHolder.getInstance().getData("topDevices");
        // With no entry, the caller gets a new empty list and needs no null check. Changes made to
        // that empty list are not kept anywhere.
        return devices == null ? new ArrayList<Device>() : devices;
    }

    @Override
    protected void replaceFragment(Fragment fragment) {
        // Set before the transaction, which Android commits later, so currentFragment already
        // names the new page.
        currentFragment = fragment;
        // Because nothing is added to the back stack, the previous page is removed and Back does
        // not return to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_page_container, fragment).commit();
    }

    @Override
    protected void clearFragmentStack() {
        // A null name with the inclusive flag pops every entry on the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    protected void navigateToLogin() {
        // Opens login by its route path, not by a class reference.
        ARouter.getInstance().build("/UserModule/activity/UserLoginActivity").navigation(this);
    }

    @Override
    public void showUpdateAndAdInfo(UpdateAndAdInfo info) {
        // Any non-null info shows the same fixed notice, and its contents are not displayed.
        if (info != null) {
            new CommonAlertDialog.Builder(this).setMessage(R.string.main_update_available)
                    .setPositiveButton(R.string.common_confirm, null).show();
        }
    }

    @Override
    public void showImprovementPlanDialog(UserImprovementPlanDialog.Callback callback) {
        UserImprovementPlanDialog.show(this, callback);
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog(R.string.main_loading, true);
    }

    /** Offers the platform upgrade again; confirming signs in with the same account. */
    @Override
    public void showPlatformUpdate(final String user, final String password, final String region) {
        new CommonAlertDialog.Builder(this).setMessage(R.string.main_platform_update_tip)
                .setPositiveButton(R.string.common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        // Retries the sign-in with the account values captured when this dialog
                        // was built.
                        mPresenter.loginUniUser(user, password, region);
                    }
                }).setNegativeButton(R.string.common_cancel, null).show();
    }

    @Override
    public void showPlatformUpdateInfo(UpdatePlatformInfo result) {
        // As with app updates, any non-null result shows the same fixed tip.
        if (result != null) {
            new CommonAlertDialog.Builder(this).setMessage(R.string.main_platform_update_tip)
                    .setPositiveButton(R.string.common_confirm, null).show();
        }
    }

    @Override
    public void showFeatureEnabled(boolean isEnable) {
    }

    @Override
    public void dismissDialog() {
        // Closes the same progress dialog as hideLoading.
        hideProgressDialog();
    }

    @Override
    public void showUniUserInfo(String user, String region, String message) {
        // Only the message is shown. user and region are not used here.
        showToastInfo(message, 0);
    }
}
