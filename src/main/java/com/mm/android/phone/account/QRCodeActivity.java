/*
 * Runs BaseActivity's onCreate, then sets only the screen title to the QR card string; no content
 * view is set here.
 */
package com.mm.android.phone.account;

import android.os.Bundle;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * The user's QR card.
 */
public class QRCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.uni_setting_qr_card);
    }
}
