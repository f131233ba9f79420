/*
 * Supplies the door menu title for the base page's centred text.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The door station page.
 */
public class DoorFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_menu_door;
    }
}
