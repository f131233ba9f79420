/*
 * Fills the shared device-provider interface for this module. Only the select-device query returns
 * something, the SelectDeviceActivity class. Every other class and fragment query returns null,
 * the event check returns false and the count returns 0, and init and uninit do nothing.
 */
package com.mm.android.dmssdevicemodule.provider;

import android.content.Context;
import androidx.fragment.app.Fragment;
import app.provider.common.DmssDeviceCompatibleProvider;
import com.mm.android.dmssdevicemodule.SelectDeviceActivity;
import java.util.ArrayList;
import java.util.HashMap;

/** Device pages at /DMSSDeviceModule/provider/DMSSDeviceCompatibleProvider. */
public class DMSSDeviceCompatibleProvider implements DmssDeviceCompatibleProvider {
    @Override
    public Class getAlarmClass() {
        return null;
    }

    @Override
    public boolean isEventFragment(Fragment fragment) {
        return false;
    }

    @Override
    public int getEventCount() {
        return 0;
    }

    /**
     * Callers looking up the device picker get the list screen, which reads its "devices" and
     * "companyName" extras.
     */
    @Override
    public Class getSelectDeviceActivityClass() {
        return SelectDeviceActivity.class;
    }

    @Override
    public Class getPlayBackClass() {
        return null;
    }

    @Override
    public Fragment createCollectionFragment() {
        return null;
    }

    @Override
    public Fragment createEventFragment() {
        return null;
    }

    @Override
    public Class getRecordPlayClass() {
        return null;
    }

    @Override
    public Fragment createPlaybackFragment() {
        return null;
    }

    @Override
    public Class getPlayClass() {
        return null;
    }

    @Override
    public Class getCollectionClass() {
        return null;
    }

    @Override
    public Fragment createDeviceFragment(boolean forceRefresh) {
        return null;
    }

    /**
     * Returns null rather than an empty map, so a caller must check before iterating.
     */
    @Override
    public HashMap<String, ArrayList<Integer>> getChannelMap() {
        return null;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }
}
