/*
 * Device-screen contract: Class getters for alarm, playback, play, record-play, collection and
 * device-selection activities, Fragment factories for the matching pages, an event count, and a
 * map from String keys to lists of Integer channel ids.
 */
package app.provider.common;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.ArrayList;
import java.util.HashMap;

public interface DmssDeviceCompatibleProvider extends IBaseProvider {

    Class getAlarmClass();

    boolean isEventFragment(Fragment fragment);

    int getEventCount();

    Class getSelectDeviceActivityClass();

    Class getPlayBackClass();

    Fragment createCollectionFragment();

    Fragment createEventFragment();

    Class getRecordPlayClass();

    Fragment createPlaybackFragment();

    Class getPlayClass();

    Class getCollectionClass();

    Fragment createDeviceFragment(boolean forceRefresh);

    HashMap<String, ArrayList<Integer>> getChannelMap();
}
