/*
 * Shows a vertical list with seven fixed tool keys, in the order they are passed in; the adapter
 * turns each key into a row built from the check_tool_item layout.
 */
package com.mm.android.phone.me.checkTool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.adapter.CheckToolAdapter;

import java.util.Arrays;

/**
 * Lists the check tools through CheckToolAdapter, one row per tool key the adapter knows.
 */
public class CheckToolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_tool);
        RecyclerView list = (RecyclerView) findViewById(R.id.check_tool_list);
        // A RecyclerView draws nothing until it has a layout manager, so this must be set before
        // the list can show rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        CheckToolAdapter adapter = new CheckToolAdapter(R.layout.check_tool_item);
        // The order of this list is the order of the rows, so a new tool key goes where its row
        // should appear.
        adapter.setData(Arrays.asList("TOOL_WIFI", "TOOL_PUSH", "TOOL_PWD_RESET", "TOOL_DNS",
                "TOOL_PUSH_ABILITY", "TOOL_WRITE_LOG", "TOOL_PUSH_MSG_ADD"));
        list.setAdapter(adapter);
    }
}
