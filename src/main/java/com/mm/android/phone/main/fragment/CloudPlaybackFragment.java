/*
 * Supplies the cloud playback title, which the base page shows centred.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The cloud record playback page.
 */
public class CloudPlaybackFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_page_cloud_playback;
    }
}
