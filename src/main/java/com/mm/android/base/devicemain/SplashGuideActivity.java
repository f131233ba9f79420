/*
 * Shows a static guide screen that closes only through its enter button, because back presses are
 * swallowed.
 */
package com.mm.android.base.devicemain;

import android.view.View;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

public class SplashGuideActivity extends BaseMvpActivity implements View.OnClickListener {
    @Override
    protected void initLayout() {
        MethodTrace.enter(185);
        setContentView(R.layout.splash_guide);
        MethodTrace.exit(185);
    }

    @Override
    protected void initView() {
        MethodTrace.enter(186);
        findViewById(R.id.click_into_btn).setOnClickListener(this);
        MethodTrace.exit(186);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        MethodTrace.enter(187);
        MethodTrace.traceClick(v);
        // Only the enter button is registered with this listener; any other id falls to the
        // default case and does nothing.
        switch (v.getId()) {
            case R.id.click_into_btn:
                finish();
                break;
            default:
                break;
        }
        MethodTrace.exit(187);
    }

    /**
     * Left empty, so pressing back does nothing and the enter button is the only way to leave.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodTrace.traceWindowFocus(this, hasFocus);
    }
}
