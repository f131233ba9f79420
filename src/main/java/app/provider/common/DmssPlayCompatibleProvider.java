/*
 * Playback UI contract: it creates live, replay, record, snapshot, list, multi-view and settings
 * Fragments and builds PopupWindows from a Context. It also starts playback pages from an Activity
 * or a Context with a request code, and builds a play URL from device, channel and flags.
 * isPlayFragment and isLiveFragment let callers test a Fragment they hold.
 */
package app.provider.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecordInfo;

public interface DmssPlayCompatibleProvider extends IBaseProvider {

    /**
     * Eight String parameters and one long timestamp follow the activity, so swapped Strings still
     * compile; keep the declared order device, channel, record id, record type, file type,
     * timestamp, start, end, extra.
     */
    void showRecordPlayer(FragmentActivity activity, String deviceId, String channelId, String recordId, String recordType, String fileType, long timestamp, String startTime, String endTime, String extraInfo);

    PopupWindow createPopupMore(Context context);

    boolean isPlayFragment(Fragment fragment);

    Fragment createReplayFragment(Bundle bundle);

    boolean isLiveFragment(Fragment fragment);

    PopupWindow createPopupFilter(Context context);

    Fragment createPlayFragmentByTag(String tag);

    PopupWindow createPopupMenu(Context context);

    Fragment createRecordPlayFragment(RecordInfo recordInfo);

    Fragment createPlayPageFragment(Bundle bundle, int pageType);

    void startPlayback(Activity activity, Bundle bundle, int requestCode, View sharedView, String transitionName);

    Fragment createSnapshotFragment(Bundle bundle);

    void startPlaybackWithContext(Bundle bundle, int requestCode, Context context);

    PopupWindow createPlayPopup(Context context);

    Fragment createPlaySettingsFragment(Bundle bundle);

    void openPlayPage(Bundle bundle, int pageType);

    /**
     * The two booleans sit side by side, so flag1 and flag2 are easy to swap without a compile
     * error.
     */
    String buildPlayUrl(String deviceId, int channelId, boolean flag1, boolean flag2, String extra);

    Fragment createPlayListFragment(Bundle bundle);

    Fragment createLiveFragment(Bundle bundle);

    Fragment createPlayFragment(Bundle bundle);

    Fragment createMultiPlayFragment(Bundle bundle);
}
