/*
 * Supplies the alarm box menu title for the base page's centred text.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The alarm box page.
 */
public class AlarmBoxFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_menu_alarm_box;
    }
}
