/*
 * Contract around the Saas account service and main-screen helpers. It has token, credential,
 * region and user id setters and getters, readiness and login checks, and engineer rank lists. Its
 * calls start Saas activities, show its toasts and dialogs, open links, and attach, detach or
 * replace Fragments. saveState and restoreState take a Bundle, and the fragment calls take the
 * Fragment itself or a container id and tag.
 */
package app.provider.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;

import java.util.List;

public interface DmssMainProvider extends IBaseProvider {

    void showActivityForResult(FragmentActivity activity, String tag, int requestCode);

    void setSaasToken(String token);

    void showSaasToast(Context context, String message, int fromPage);

    boolean isSaasEnabled();

    boolean isSaasActive();

    /**
     * startSaasActivity takes (Activity, int, String) while startSaasActivityForResult takes
     * (Activity, Bundle, int); the request code sits in a different position in each.
     */
    void startSaasActivity(Activity activity, int requestCode, String action);

    String getSaasText(String text);

    List<ShowEngineerRankBean> getEngineerRanks();

    void setEngineerRank(List<ShowEngineerRankBean> rankList);

    void resetSaasSession();

    void openSaasPage(Activity activity, String page, int requestCode);

    /**
     * Both parameters are Strings: phone comes first, then email.
     */
    void setSaasCredentials(String phone, String email);

    /**
     * Two long times, five Strings and an int: eventTime and recordTime are both long and the
     * Strings are interchangeable to the compiler, so arguments must follow the declared order.
     */
    boolean reportSaasEvent(long eventTime, String userId, String eventName, long recordTime, int status, String recordType, String entryId, String url);

    String[] getSaasList(String listType, boolean getName);

    String getSaasServerName();

    String getSaasMessage(Context context, int messageId, String language);

    void startSaasActivityForResult(Activity activity, Bundle bundle, int requestCode);

    boolean isDCloud();

    void openSaasLink(Context context, String url, String title);

    String getSaasAccessKey();

    void replaceSaasFragment(Fragment fragment, int containerId, String tag);

    void finishSaas(Activity activity);

    String getSaasRegionCode();

    boolean isSaasLoggedIn();

    String getSaasUserId();

    void setSaasRegion(String region);

    void attachFragment(Fragment fragment);

    void saveState(Bundle bundle);

    boolean isSaasReady();

    void showSaasDialog(Activity activity, int dialogId, int messageId);

    void bindSaasAccount(Context context, String account, String password);

    void showFragmentWithIds(Fragment fragment, List<Integer> ids, String tag, boolean refresh);

    Class getSaasPageClass();

    boolean isConnected();

    void parseBinaryParams(Bundle bundle, byte[][] params);

    void refreshSaasToken();

    boolean hasSaasPermission();

    boolean isSaasSupported();

    void onSaasResume(Activity activity, Bundle bundle);

    void detachFragment(Fragment fragment);

    Class getSaasClass();

    void restoreState(Bundle bundle);

    DialogFragment createLoginDialog();

    boolean isEnabled();
}
