/*
 * Builds a guide page from an argument bundle that newInstance fills, so the picture and the tip
 * are kept when the system recreates the fragment. onCreateView reads both back into the inflated
 * layout.
 */
package com.mm.android.phone.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mm.android.DMSSHD.R;

/**
 * One page of the first-launch guide: a picture and its tip.
 */
public class NewSplashGuideFragment extends Fragment {
    private static final String KEY_IMAGE = "image";
    private static final String KEY_TIP = "tip";
    private static final String KEY_INDEX = "index";

    /**
     * Always create pages here. A page made with the bare constructor has no arguments, and
     * onCreateView fails when it reads them.
     */
    public static NewSplashGuideFragment newInstance(int imageRes, String tip, int index) {
        NewSplashGuideFragment fragment = new NewSplashGuideFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IMAGE, imageRes);
        args.putString(KEY_TIP, tip);
        args.putInt(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.new_splash_guide_page, container, false);
        ((ImageView) view.findViewById(R.id.guide_page_image)).setImageResource(getArguments().getInt(KEY_IMAGE));
        ((TextView) view.findViewById(R.id.guide_page_tip)).setText(getArguments().getString(KEY_TIP));
        return view;
    }
}
