package com.mm.android.phone.kotlin;

import android.os.Bundle;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Help.
 */
public class UniNewHelperActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.uni_setting_help);
    }
}
