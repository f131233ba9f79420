package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The preview page opened from playback.
 */
public class PreviewNavFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_page_preview_nav;
    }
}
