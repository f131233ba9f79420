/*
 * Shows a list of titled rows, lets the user pick one row or, when the intent asks for it, several
 * rows, and returns the chosen row positions to the caller. onCreate first puts any saved rows
 * back into the intent. initData then reads the intent extras into items and selectedIds and
 * builds the adapter, and initList wires up the title bar and the list. initData must run before
 * initList, because the title bar and the list read items, selectedIds and adapter. Row clicks,
 * the select-all button and the back key all change the rows' isChecked flags together with
 * selectedIds, and finishWithResult returns selectedIds and eventId in the result intent.
 */
package com.mm.android.base.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.adapter.CommonSpinnerAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.widget.CommonSpinnerItem;

import java.util.ArrayList;

public class CommonSpinnerActivity extends BaseActivity {
    private String title;
    /**
     * Read from the "isMutSelect" extra. When true, a row click toggles that row and the screen
     * stays open; when false, a row click picks that row and finishes.
     */
    private boolean multiSelect;
    private ArrayList<CommonSpinnerItem> items;
    private CommonSpinnerAdapter adapter;
    /**
     * Positions of the checked rows, not any other id of an item; the click handlers update it
     * together with each row's isChecked, and it is returned as "item_selected_ids".
     */
    private ArrayList<Integer> selectedIds;
    private ListView listView;
    /**
     * Stays -1 unless the caller passes "from"; the select-all button appears only when it is 0.
     */
    private int from = -1;
    /**
     * Read from the intent and put back unchanged in every result bundle.
     */
    private int eventId;
    /**
     * Assigned only when from is 0; its selected state means that every visible row is checked.
     */
    private ImageView rightImage;


    /**
     * Rows come from the serialized "items" extra when it is present and non-empty. Otherwise they
     * are built from "item_titles", each row taking its list position as the second argument, and
     * a row is checked when "item_selected_ids" contains that position; for example titles [A, B,
     * C] with ids [2] leave only C checked.
     */
    private void initData() {
        MethodTrace.enter(948);
        this.items = (ArrayList<CommonSpinnerItem>) getIntent()
                .getSerializableExtra("items");
        title = getIntent().getStringExtra("title");
        multiSelect = getIntent().getBooleanExtra("isMutSelect", false);
        eventId = getIntent().getIntExtra("eventId", 0);
        if (getIntent().hasExtra("from")) {
            from = getIntent().getIntExtra("from", -1);
        }
        if (this.items == null || this.items.size() <= 0) {
            selectedIds = getIntent().getIntegerArrayListExtra("item_selected_ids");
            ArrayList<String> titles = getIntent().getStringArrayListExtra("item_titles");
            this.items = new ArrayList<CommonSpinnerItem>();
            // Both extras are read here without a null check, so this branch expects the caller to
            // pass both of them.
            for (int i = 0; i < titles.size(); i++) {
                CommonSpinnerItem item = new CommonSpinnerItem(titles.get(i), i);
                this.items.add(item);
                if (selectedIds.contains(i)) {
                    item.isChecked = true;
                }
            }
        } else {
            // With ready-made rows, selectedIds is rebuilt from their isChecked flags instead of
            // being read from the intent, so the two start out matching.
            selectedIds = this.getSelectedIds();
        }

        adapter = new CommonSpinnerAdapter(this.items, multiSelect, this);
        MethodTrace.exit(948);
    }

    /**
     * Sets the title text and the back button. Only when from is 0 does it also show the
     * right-hand select-all toggle, whose first state comes from comparing selectedIds with the
     * count of rows that are visible or checked.
     */
    private void initTitle() {
        MethodTrace.enter(956);
        View view = findViewById(R.id.title_layout);
        TextView tv = (TextView) view.findViewById(R.id.title_center);
        tv.setText(title);
        ImageView iv = (ImageView) view.findViewById(R.id.title_left_image);
        iv.setBackgroundResource(R.drawable.title_back_btn_s);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTrace.enter(926);
                MethodTrace.traceClick(v);
                if (multiSelect) {
                    // Leaving by back in multi-select still hands the toggled ids back. Single-select
                    // returns RESULT_CANCELED.
                    finishWithResult(Activity.RESULT_OK);
                } else {
                    finishWithResult(Activity.RESULT_CANCELED);
                }
                MethodTrace.exit(926);
            }
        });
        if (from == 0) {
            rightImage = (ImageView) view.findViewById(R.id.title_right_image);
            rightImage.setBackgroundResource(R.drawable.common_nav_cancelall_n);
            int sub = 0;
            for (CommonSpinnerItem item : items) {
                if (item.isVisible || item.isChecked) {
                    sub++;
                }
            }
            // Only visible rows count toward "all"; a hidden row that starts checked is also in
            // selectedIds, so it is counted on both sides. For example, 5 items with 2 hidden and
            // unchecked give sub = 3, so three selected ids show the select-all state.
            if (selectedIds.size() == sub) {
                rightImage.setSelected(true);
                rightImage.setBackgroundResource(R.drawable.common_nav_selectall_n);
            } else {
                rightImage.setSelected(false);
                rightImage.setBackgroundResource(R.drawable.common_nav_cancelall_n);
            }

            // The cast requires title_right_image to sit in a RelativeLayout; the 8 dp margin is
            // converted to pixels first.
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) rightImage
                    .getLayoutParams();

            rllp.rightMargin = DisplayUtil.dip2px(this, 8.0F);
            rightImage.setLayoutParams(rllp);
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTrace.enter(927);
                    MethodTrace.traceClick(v);
                    // The list is cleared and rebuilt from scratch. When the toggle is off, every
                    // visible row is checked and its position added; when it is on, the visible
                    // rows are unchecked. Hidden rows keep their flags, and afterwards selectedIds
                    // holds only the visible positions checked here.
                    selectedIds.clear();
                    if (!rightImage.isSelected()) {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(i);
                            if (item.isVisible) {
                                item.isChecked = true;
                                selectedIds.add(i);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        rightImage
                                .setBackgroundResource(R.drawable.common_nav_selectall_n);

                    } else {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(i);
                            if (item.isVisible) {
                                item.isChecked = false;
                                selectedIds.remove(Integer.valueOf(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        rightImage
                                .setBackgroundResource(R.drawable.common_nav_cancelall_n);
                    }
                    // The toggle is flipped only after the icon for the new state has been set, so
                    // the next click takes the other branch.
                    rightImage.setSelected(!rightImage.isSelected());

                    MethodTrace.exit(927);
                }
            });
            rightImage.setVisibility(View.VISIBLE);
        }
        MethodTrace.exit(956);
    }

    /**
     * initTitle runs first; the list then gets the adapter built in initData.
     */
    private void initList() {
        MethodTrace.enter(950);
        initTitle();
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        MethodTrace.exit(950);
    }

    /**
     * In multi-select mode the clicked row is toggled and its position is added or removed, and
     * the screen stays open. In single-select mode only the clicked row is left checked,
     * selectedIds becomes exactly that position and the screen finishes with RESULT_OK; clicking
     * row 2 returns [2].
     */
    private void onItemClick(AdapterView parent, View view, int position,
                             long id) {
        MethodTrace.enter(963);
        if (multiSelect) {
            CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(position);
            if (item.isChecked) {
                item.isChecked = false;
                // Integer.valueOf makes this remove(Object), so the value is removed and not the
                // element at that index; with [0, 3], removing position 3 takes out the 3 instead
                // of reading index 3.
                selectedIds.remove(Integer.valueOf(position));
            } else {
                item.isChecked = true;
                selectedIds.add(position);
            }
            adapter.notifyDataSetChanged();
        } else {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(i);
                if (i == position) {
                    item.isChecked = true;
                } else {
                    item.isChecked = false;
                }
            }
            selectedIds.clear();
            selectedIds.add(position);
            finishWithResult(Activity.RESULT_OK);
        }

        // Recomputed after each click, so checking every visible row by hand also switches the
        // toggle to select-all.
        if (from == 0) {
            updateSelectAll();
        }
        MethodTrace.exit(963);
    }

    /**
     * The toggle is selected only when no visible row is unchecked. Hidden rows are ignored, so
     * with no visible rows, or no rows at all, it ends up selected.
     */
    private void updateSelectAll() {
        MethodTrace.enter(951);
        boolean select = true;
        for (int i = 0; i < adapter.getCount(); i++) {
            CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(i);
            if (!item.isChecked && item.isVisible) {
                select = false;
                break;
            }
        }
        rightImage.setSelected(select);
        if (select) {
            rightImage.setBackgroundResource(R.drawable.common_nav_selectall_n);
        } else {
            rightImage.setBackgroundResource(R.drawable.common_nav_cancelall_n);
        }
        MethodTrace.exit(951);
    }

    /**
     * Builds a new list of the checked rows' positions in ascending order, hidden rows included;
     * flags [true, false, true] give [0, 2].
     */
    public ArrayList<Integer> getSelectedIds() {
        MethodTrace.enter(958);
        ArrayList<Integer> ret = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked) {
                ret.add(i);
            }
        }
        MethodTrace.exit(958);
        return ret;
    }

    /*
     @see android.app.Activity#onCreate(android.os.Bundle)
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodTrace.enter(939);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            adapter = new CommonSpinnerAdapter(savedInstanceState, this);
            // initData builds the rows from the intent, so the saved rows, with the user's checks,
            // go back into it.
            getIntent().putExtra("items", savedInstanceState.getSerializable("data"));
        }
        // The layout must be set before initList, because initTitle and initList look up views by
        // id.
        setContentView(R.layout.common_list);
        initData();
        initList();
        MethodTrace.exit(939);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodTrace.traceFocus(this, hasFocus);
    }

    /*
        @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
    */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodTrace.enter(941);
        // The back key is consumed and behaves like the title back button. Any other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (multiSelect) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                finishWithResult(Activity.RESULT_CANCELED);
            }
            MethodTrace.exit(941);
            return true;
        } else {
            boolean result = super.onKeyDown(keyCode, event);
            MethodTrace.exit(941);
            return result;
        }
    }

    /*
     @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
    */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodTrace.enter(942);
        super.onSaveInstanceState(outState);
        // onCreate later reads the "data" entry from this bundle to restore the rows.
        adapter.saveState(outState);
        MethodTrace.exit(942);
    }

    /**
     * The result always carries the current selectedIds and eventId, even for RESULT_CANCELED, and
     * finish() closes the screen right after the result is set.
     */
    private void finishWithResult(int result) {
        MethodTrace.enter(959);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("item_selected_ids", selectedIds);
        bundle.putInt("eventId", eventId);
        intent.putExtras(bundle);
        setResult(result, intent);
        finish();
        MethodTrace.exit(959);
    }
}
