/*
 * Supplies the local files menu title for the base page's centred text.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The local files page.
 */
public class LocalFileFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_menu_local_files;
    }
}
