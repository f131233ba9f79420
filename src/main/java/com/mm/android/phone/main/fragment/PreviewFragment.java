/*
 * Gives the shared main-page base the string resource used as the live preview page title.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The live preview page.
 */
public class PreviewFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_menu_preview;
    }
}
