package app.provider.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

/**
 * Fragment factories and raw Class tokens for pages. Raw Class carries no generic type, so a wrong
 * class only fails when used.
 */
public interface DmssCompatibleProvider extends IBaseProvider {

    Fragment createDeviceFragment();

    Class getDeviceClass();

    /**
     * Selects by an int page key, and createFragmentByTag by a String. The result for an unknown
     * key is left to the implementation.
     */
    Fragment createFragmentForPage(Bundle bundle, int page);

    void onActivityStart(Activity activity);

    Fragment createFragment(boolean forceRefresh);

    boolean isTabVisible();

    void setFullScreen(Activity activity, boolean fullScreen);

    void releaseResources();

    Fragment createChannelFragment();

    Fragment createMultiViewFragment(Bundle bundle);

    void refreshUi();

    Class getPreviewClass();

    Class getPlaybackClass();

    void onActivityDestroy(Activity activity);

    Fragment createAboutFragment();

    Fragment createSettingsFragment(Bundle bundle);

    Fragment createStatusFragment();

    void switchFragment(Activity activity, Fragment fragment);

    boolean isFragmentActive(Fragment fragment);

    boolean isInitialized();

    Fragment createDownloadFragment();

    void onLaunch(Activity activity, Bundle bundle);

    boolean isActivityValid(Activity activity);

    Fragment createHomeFragment(Bundle bundle);

    void resetState();

    Fragment createEventFragment(Bundle bundle);

    Fragment createFragmentByTag(String tag);

    Fragment createReplayFragment(Bundle bundle);

    Class getSettingsClass();

    Class getLoginClass();

    Fragment createPreviewFragment(Bundle bundle);

    void showLoginPage(Activity activity);

    Class getSearchClass();

    Fragment createPlaybackFragment(Bundle bundle);

    void openSettings(Activity activity);

    Fragment createSearchFragment();

    Fragment createTimelineFragment();

    Fragment createUserFragment();

    boolean checkPermission(Activity activity);

    Class getMainClass();

    Fragment createRecordFragment();

    Fragment createMapFragment();

    /**
     * The boolean picks between two classes; which one is defined by the implementation.
     */
    Class getMainActivityClass(boolean isMainActivity);

    Fragment createMainFragment();

    Fragment createAlarmFragment();

    boolean canNavigateTo(Activity activity);

    DialogFragment createDialogFragment();

    Class getRecordClass();

    int getTabCount();
}
