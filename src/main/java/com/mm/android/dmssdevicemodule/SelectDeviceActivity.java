/*
 * Turns the device list passed in the intent into one plain text row per device name, under a
 * title built from the company name.
 */
package com.mm.android.dmssdevicemodule;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of a reverse share that a company asked for ("devices", with "companyName"): the
 * personal message's accept opens it.
 */
public class SelectDeviceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The company name fills the title string's format argument, so a missing extra is
        // formatted as the text "null".
        setTitle(getString(R.string.select_device_title, getIntent().getStringExtra("companyName")));
        List<String> rows = new ArrayList<>();
        // A missing extra leaves the list empty; each element is cast to Device, so an element of
        // any other type throws ClassCastException.
        ArrayList<?> devices = (ArrayList<?>) getIntent().getSerializableExtra("devices");
        if (devices != null) {
            for (Object device : devices) {
                rows.add(((Device) device).getDeviceName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
