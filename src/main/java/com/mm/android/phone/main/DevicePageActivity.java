package com.mm.android.phone.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.BaseActivity;

import app.provider.ProviderLocator;
import app.provider.common.DmssCompatibleProvider;

/**
 * One page of the main screen on its own, as the settings page opens it: "index_type" 6 is the
 * local files page, 8 the favourites page; "index_params" is handed to the page.
 */
public class DevicePageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            DmssCompatibleProvider pages = ProviderLocator.getDmssCompatibleProvider();
            Fragment page = getIntent().getIntExtra("index_type", 6) == 8
                    ? pages.getFavoriteFragment() : pages.getLocalFileFragment();
            page.setArguments(getIntent().getBundleExtra("index_params"));
            getSupportFragmentManager().beginTransaction().replace(container.getId(), page).commit();
        }
    }
}
