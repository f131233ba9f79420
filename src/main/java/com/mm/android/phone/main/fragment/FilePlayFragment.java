package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The page that plays a local file.
 */
public class FilePlayFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_page_file_play;
    }
}
