/*
 * Supplies the alarm box control title, which the base page shows centred.
 */
package com.mm.android.phone.main.fragment;

import com.mm.android.DMSSHD.R;

/**
 * The alarm box control page.
 */
public class AlarmBoxControlFragment extends MainPageFragment {
    @Override
    protected int getTitleRes() {
        return R.string.main_page_alarm_box_control;
    }
}
