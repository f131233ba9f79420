/*
 * Builds each main-screen page's view in code: a single centred text of size 20 that shows the
 * title resource the subclass returns. A subclass only has to supply getTitleRes, and no layout
 * file is inflated.
 */
package com.mm.android.phone.main.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A main-screen page that shows its title. Each page names its title in getTitleRes.
 */
public abstract class MainPageFragment extends Fragment {

    protected abstract int getTitleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setText(getTitleRes());
        return title;
    }
}
