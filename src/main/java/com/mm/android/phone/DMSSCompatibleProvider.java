/*
 * Answers the host's requests for main-screen pages: each get...Fragment method builds a new
 * fragment on every call, with arguments built from the caller's bundle where one is taken. Every
 * create... method returns null, every boolean query answers false, and the lifecycle and
 * navigation hooks do nothing. Of the Class getters, only getDeviceClass and getLoginClass name an
 * activity; the rest return null.
 */
package com.mm.android.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.provider.common.DmssCompatibleProvider;

import com.mm.android.DMSSHD.R;
import com.mm.android.phone.favorite.FavoriteFragment;
import com.mm.android.phone.kotlin.UniSettingFragment;
import com.mm.android.phone.main.DevicePageActivity;
import com.mm.android.usermodule.login.UserLoginActivity;
import com.mm.android.phone.main.fragment.AlarmBoxControlFragment;
import com.mm.android.phone.main.fragment.AlarmBoxFragment;
import com.mm.android.phone.main.fragment.CloudFragment;
import com.mm.android.phone.main.fragment.CloudPlaybackFragment;
import com.mm.android.phone.main.fragment.DeviceManagerFragment;
import com.mm.android.phone.main.fragment.DoorFragment;
import com.mm.android.phone.main.fragment.FilePlayFragment;
import com.mm.android.phone.main.fragment.LocalFileFragment;
import com.mm.android.phone.main.fragment.MessageFragment;
import com.mm.android.phone.main.fragment.PlaybackFragment;
import com.mm.android.phone.main.fragment.PreviewFragment;
import com.mm.android.phone.main.fragment.PreviewNavFragment;

/**
 * The main screen's pages at /MainModule/provider/DMSSCompatibleProvider, and the raw module list
 * its menu is read from.
 */
public class DMSSCompatibleProvider implements DmssCompatibleProvider {
    /**
     * Returns the same fragment, so a page can be created, given its arguments and returned in one
     * expression.
     */
    private static Fragment withArguments(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The playback page; "type" is one of PlayParentFragment's TYPE_ values. */
    private static Fragment playbackPage(Fragment fragment, Bundle bundle, int type) {
        // Copies the caller's bundle so that adding "type" leaves it untouched, and a null bundle
        // still yields arguments. Example: {deviceId} with page 2 becomes {deviceId, type = 2},
        // while the caller's bundle keeps only deviceId.
        Bundle args = bundle == null ? new Bundle() : new Bundle(bundle);
        args.putInt("type", type);
        return withArguments(fragment, args);
    }

    @Override
    public Fragment getDeviceManagerFragment() {
        // A new DeviceManagerFragment on each call, so two calls give two separate pages.
        return new DeviceManagerFragment();
    }

    @Override
    public Class getDeviceClass() {
        // Returns the class for starting DevicePageActivity, for example through an Intent.
        return DevicePageActivity.class;
    }

    @Override
    public Fragment getPlaybackFragment(Bundle bundle, int page) {
        // The page number is passed through unchanged as the "type" argument.
        return playbackPage(new PlaybackFragment(), bundle, page);
    }

    @Override
    public void onActivityStart(Activity activity) {
    }

    @Override
    public Fragment createFragment(boolean forceRefresh) {
        // Null, as from every create... method here; no fragment is built through this path.
        return null;
    }

    @Override
    public boolean isSimpleStyle() {
        return false;
    }

    @Override
    public void setFullScreen(Activity activity, boolean fullScreen) {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public Fragment getFavoriteFragment() {
        return new FavoriteFragment();
    }

    @Override
    public Fragment getPreviewNavFragment(Bundle bundle) {
        // The caller's bundle becomes the arguments as is, as with the door, cloud playback and
        // preview pages.
        return withArguments(new PreviewNavFragment(), bundle);
    }

    @Override
    public void refreshUi() {
    }

    @Override
    public Class getPreviewClass() {
        return null;
    }

    @Override
    public Class getPlaybackClass() {
        return null;
    }

    @Override
    public void onActivityDestroy(Activity activity) {
    }

    @Override
    public Fragment createAboutFragment() {
        return null;
    }

    @Override
    public Fragment createSettingsFragment(Bundle bundle) {
        return null;
    }

    @Override
    public Fragment getAlarmBoxControlFragment() {
        return new AlarmBoxControlFragment();
    }

    @Override
    public void switchFragment(Activity activity, Fragment fragment) {
    }

    @Override
    public boolean isFragmentActive(Fragment fragment) {
        return false;
    }

    @Override
    public boolean isIconOnlyMenu() {
        return false;
    }

    @Override
    public Fragment getLocalFileFragment() {
        return new LocalFileFragment();
    }

    @Override
    public void onLaunch(Activity activity, Bundle bundle) {
    }

    @Override
    public boolean isActivityValid(Activity activity) {
        return false;
    }

    @Override
    public Fragment createHomeFragment(Bundle bundle) {
        return null;
    }

    @Override
    public void resetState() {
    }

    @Override
    public Fragment getDoorFragment(Bundle bundle) {
        return withArguments(new DoorFragment(), bundle);
    }

    @Override
    public Fragment getFilePlayFragment(String tag) {
        // The tag is the fragment's only argument, stored under "string_param".
        Bundle args = new Bundle();
        args.putString("string_param", tag);
        return withArguments(new FilePlayFragment(), args);
    }

    @Override
    public Fragment getCloudPlaybackFragment(Bundle bundle) {
        return withArguments(new CloudPlaybackFragment(), bundle);
    }

    @Override
    public Class getSettingsClass() {
        return null;
    }

    @Override
    public Class getLoginClass() {
        // Login goes to UserLoginActivity from the user module; showLoginPage itself does nothing.
        return UserLoginActivity.class;
    }

    @Override
    public Fragment getPreviewFragment(Bundle bundle) {
        return withArguments(new PreviewFragment(), bundle);
    }

    @Override
    public void showLoginPage(Activity activity) {
    }

    @Override
    public Class getSearchClass() {
        return null;
    }

    @Override
    public Fragment createPlaybackFragment(Bundle bundle) {
        return null;
    }

    @Override
    public void openSettings(Activity activity) {
    }

    @Override
    public Fragment createSearchFragment() {
        return null;
    }

    @Override
    public Fragment getMessageFragment() {
        return new MessageFragment();
    }

    @Override
    public Fragment getSettingsFragment() {
        // The settings page comes from UniSettingFragment, while createSettingsFragment and
        // getSettingsClass return null.
        return new UniSettingFragment();
    }

    @Override
    public boolean checkPermission(Activity activity) {
        return false;
    }

    @Override
    public Class getMainClass() {
        return null;
    }

    @Override
    public Fragment getCloudFragment() {
        return new CloudFragment();
    }

    @Override
    public Fragment createMapFragment() {
        return null;
    }

    @Override
    public Class getMainActivityClass(boolean isMainActivity) {
        return null;
    }

    @Override
    public Fragment createMainFragment() {
        return null;
    }

    @Override
    public Fragment getAlarmBoxFragment() {
        return new AlarmBoxFragment();
    }

    @Override
    public boolean canNavigateTo(Activity activity) {
        return false;
    }

    @Override
    public DialogFragment createDialogFragment() {
        return null;
    }

    @Override
    public Class getRecordClass() {
        return null;
    }

    @Override
    public int getModuleListRawResId() {
        // The raw resource main_module_list, identified by its generated R id.
        return R.raw.main_module_list;
    }

    @Override
    public boolean isSelectedImageEnabled() {
        return false;
    }

    @Override
    public boolean isPad() {
        return false;
    }

    /**
     * No setup or teardown: the provider holds no fields, so init and uninit have nothing to do.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }
}
