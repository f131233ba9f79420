/*
 * Shows the week_short day names as a multiple-choice list, pre-checks the indexes passed in
 * "usefulDays" and, when the save image is tapped, returns the checked indexes. Both title images
 * share one click handler. Save sets the result before finishing; back only finishes.
 */
package com.mm.android.base.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

import java.util.ArrayList;

/**
 * Picks weekdays. "usefulDays" holds the chosen day indexes (0 = first entry of week_short) on
 * the way in and, on save, on the way back with RESULT_OK.
 */
public class WeekdayChooseActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f1213_list);
        ((TextView) findViewById(R.id.title_center)).setText(R.string.f1213_weekday_title);
        ImageView back = (ImageView) findViewById(R.id.title_left_image);
        back.setBackgroundResource(R.drawable.title_btn_back);
        back.setOnClickListener(this);
        ImageView save = (ImageView) findViewById(R.id.title_right_image);
        save.setVisibility(View.VISIBLE);
        save.setBackgroundResource(R.drawable.title_save_btn);
        save.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.f1213_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice,
                getResources().getStringArray(R.array.week_short)));
        ArrayList<Integer> usefulDays = getIntent().getIntegerArrayListExtra("usefulDays");
        if (usefulDays != null) {
            // Each incoming value is used as a list position; for example [0, 2] checks the first
            // and third entries.
            for (Integer day : usefulDays) {
                listView.setItemChecked(day, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_right_image) {
            ArrayList<Integer> usefulDays = new ArrayList<>();
            // Walks the rows in order, so the returned list is always ascending: checking the
            // third day and then the first still yields [0, 2].
            for (int i = 0; i < listView.getCount(); i++) {
                if (listView.isItemChecked(i)) {
                    usefulDays.add(i);
                }
            }
            Intent data = new Intent();
            data.putIntegerArrayListExtra("usefulDays", usefulDays);
            setResult(RESULT_OK, data);
        }
        // Runs for both buttons. For back no result is set, so the caller receives RESULT_CANCELED
        // with no data.
        finish();
    }
}
