/*
 * UI contract that hands out Fragments and Activity Class objects for the main screens (device
 * list, preview, playback, settings, search, messages, alarm box) and receives lifecycle calls
 * such as onLaunch, onActivityStart and onActivityDestroy. Several Fragment factories take a
 * Bundle, and the Class getters return raw Class values.
 */
package app.provider.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface DmssCompatibleProvider extends IBaseProvider {

    Fragment getDeviceManagerFragment();

    Class getDeviceClass();

    /**
     * Selects by an int page key, and getFilePlayFragment by a String. The result for an unknown
     * key is left to the implementation.
     */
    Fragment getPlaybackFragment(Bundle bundle, int page);

    void onActivityStart(Activity activity);

    Fragment createFragment(boolean forceRefresh);

    boolean isSimpleStyle();

    void setFullScreen(Activity activity, boolean fullScreen);

    void releaseResources();

    Fragment getFavoriteFragment();

    Fragment getPreviewNavFragment(Bundle bundle);

    void refreshUi();

    Class getPreviewClass();

    Class getPlaybackClass();

    void onActivityDestroy(Activity activity);

    Fragment createAboutFragment();

    Fragment createSettingsFragment(Bundle bundle);

    Fragment getAlarmBoxControlFragment();

    void switchFragment(Activity activity, Fragment fragment);

    boolean isFragmentActive(Fragment fragment);

    boolean isIconOnlyMenu();

    Fragment getLocalFileFragment();

    void onLaunch(Activity activity, Bundle bundle);

    boolean isActivityValid(Activity activity);

    Fragment createHomeFragment(Bundle bundle);

    void resetState();

    Fragment getDoorFragment(Bundle bundle);

    Fragment getFilePlayFragment(String tag);

    Fragment getCloudPlaybackFragment(Bundle bundle);

    Class getSettingsClass();

    Class getLoginClass();

    Fragment getPreviewFragment(Bundle bundle);

    void showLoginPage(Activity activity);

    Class getSearchClass();

    Fragment createPlaybackFragment(Bundle bundle);

    void openSettings(Activity activity);

    Fragment createSearchFragment();

    Fragment getMessageFragment();

    Fragment getSettingsFragment();

    boolean checkPermission(Activity activity);

    Class getMainClass();

    Fragment getCloudFragment();

    Fragment createMapFragment();

    /**
     * Unlike the no-argument getMainClass, this takes a flag, so one call site can obtain either
     * of two classes; which class each flag value selects is set by the implementation.
     */
    Class getMainActivityClass(boolean isMainActivity);

    Fragment createMainFragment();

    Fragment getAlarmBoxFragment();

    boolean canNavigateTo(Activity activity);

    /**
     * The only factory here typed as DialogFragment, so its result can be shown with
     * DialogFragment.show rather than added to a container.
     */
    DialogFragment createDialogFragment();

    Class getRecordClass();

    int getModuleListRawResId();

    boolean isSelectedImageEnabled();

    boolean isPad();
}
