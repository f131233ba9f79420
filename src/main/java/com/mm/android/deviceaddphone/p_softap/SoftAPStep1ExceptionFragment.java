/*
 * Shows a static exception screen. onCreateView inflates its layout, and initView sets the title
 * bar's heading and makes its back image call onClick on this fragment, which pops the fragment
 * back stack. No data or presenter is set up. Each traced method opens and closes the same
 * MethodTrace id around its body.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.trace.MethodTrace;
import com.mm.android.DMSSHD.R;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

public class SoftAPStep1ExceptionFragment extends BaseMvpFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        MethodTrace.enter(38976);
        Fragment fragment = new SoftAPStep1ExceptionFragment();
        MethodTrace.exit(38976);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        MethodTrace.enter(38978);
        // Title views are looked up inside this title container, so those ids must exist within
        // it.
        View viewTitle = rootView.findViewById(R.id.deivce_soft_ap_step_prepare_title);
        TextView centerText = (TextView) viewTitle.findViewById(R.id.title_center);
        centerText.setText(R.string.add_exception);

        ImageView imageViewBack = (ImageView) viewTitle.findViewById(R.id.title_left_image);
        imageViewBack.setBackgroundResource(R.drawable.title_manage_back_btn);
        imageViewBack.setOnClickListener(this);
        MethodTrace.exit(38978);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        MethodTrace.enter(38979);
        MethodTrace.traceClick(v);
        if (v.getId() == R.id.title_left_image) {
            // getFragmentManager can return null once the fragment is detached, and the pop is
            // skipped then.
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        }
        MethodTrace.exit(38979);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodTrace.enter(38977);
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.device_soft_ap_step1_exception, container, false);
        MethodTrace.exit(38977);
        return rootView;
    }
}
