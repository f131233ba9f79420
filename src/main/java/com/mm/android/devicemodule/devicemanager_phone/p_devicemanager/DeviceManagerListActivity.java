/*
 * Builds a plain text list of numbered channel rows from two serializable extras, using only their
 * sizes. It adds one "linked" row per entry of "data", then one "unlinked" row per entry of
 * "unLinked", with numbering continuing across both groups. The back image finishes the activity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a recorder's channels as given: the linked ones ("data") first, then the unlinked ones
 * ("unLinked").
 */
public class DeviceManagerListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f1213_list);
        ((TextView) findViewById(R.id.title_center)).setText(R.string.f1213_device_manager_title);
        ImageView back = (ImageView) findViewById(R.id.title_left_image);
        back.setBackgroundResource(R.drawable.title_btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<String> rows = new ArrayList<>();
        // One counter spans both loops, so 2 linked and 3 unlinked channels give linked rows 1-2
        // and unlinked rows 3-5.
        int number = 1;
        for (int i = 0; i < count("data"); i++) {
            rows.add(getString(R.string.f1213_channel_linked, number++));
        }
        for (int i = 0; i < count("unLinked"); i++) {
            rows.add(getString(R.string.f1213_channel_unlinked, number++));
        }
        ((ListView) findViewById(R.id.f1213_list)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @SuppressWarnings("unchecked")
    private int count(String key) {
        // Called from each loop condition, so the extra is read and cast again on every check. A
        // missing extra counts as 0, and if both are missing the list is empty.
        ArrayList<LinkedChanelBeans> channels = (ArrayList<LinkedChanelBeans>) getIntent().getSerializableExtra(key);
        return channels == null ? 0 : channels.size();
    }
}
