/*
 * Supplies the cloud menu title for the base page's centred text.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The cloud storage page.
 */
public class CloudFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_menu_cloud;
    }
}
