/*
 * Gives the shared main-page base the string resource used as the playback page title.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The playback page.
 */
public class PlaybackFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_menu_playback;
    }
}
