/*
 * Presents selectable rows, in single-pick or multi-toggle mode, below a title bar and above a tip
 * text chosen by eventId, and returns the picked row positions together with eventId. onCreate
 * moves any saved rows into the intent; initData then fills items, selectedIds and, when rows come
 * from titles, itemTitles, and builds the adapter. initList wires the title bar, sizes the list to
 * its rows and sets the tip; it depends on initData having run. Click handlers keep each row's
 * isChecked flag and selectedIds in step, and finishWithResult packs them into the result.
 */
package com.mm.android.base.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonSpinnerItem;

import java.util.ArrayList;

public class CommonSpinnerActivityNew extends BaseActivity {
    private String title;
    /**
     * Read from the "isMutSelect" extra. When true, a click toggles the row and stays; when false,
     * a click picks the row and finishes.
     */
    private boolean multiSelect;
    private ArrayList<CommonSpinnerItem> items;
    private CommonSpinnerAdapter adapter;
    /**
     * Positions of the checked rows; it is returned to the caller as "item_selected_ids".
     */
    private ArrayList<Integer> selectedIds;
    private ListView listView;
    /**
     * Left at -1 when the caller gives no "from"; the select-all toggle is shown only for 0.
     */
    private int from = -1;
    /**
     * Passed back unchanged in the result and also selects which tip updateTip shows.
     */
    private int eventId;
    /**
     * Set only when from is 0; selected means that every visible row is checked.
     */
    private ImageView rightImage;
    private TextView tipView;
    private String tipText;
    /**
     * Filled only when rows are built from "item_titles"; it stays null when the "items" extra
     * supplies them.
     */
    private ArrayList<String> itemTitles;


    /**
     * Serialized "items" win when non-empty, and selectedIds is then derived from their flags.
     * Otherwise each title becomes a row carrying its position, checked when "item_selected_ids"
     * lists that position; for example titles [X, Y] with ids [0] check X.
     */
    private void initData() {
        MethodTrace.enter(961);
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
            itemTitles = getIntent().getStringArrayListExtra("item_titles");
            this.items = new ArrayList<CommonSpinnerItem>();
            // Both extras are read without a null check, so callers taking this path must supply
            // both.
            for (int i = 0; i < itemTitles.size(); i++) {
                CommonSpinnerItem item = new CommonSpinnerItem(itemTitles.get(i), i);
                this.items.add(item);
                if (selectedIds.contains(i)) {
                    item.isChecked = true;
                }
            }
        } else {
            selectedIds = this.getSelectedIds();
        }

        adapter = new CommonSpinnerAdapter(this.items, multiSelect, this);
        MethodTrace.exit(961);
    }

    /**
     * Sets up the title and back button. The select-all toggle exists only when from is 0, and it
     * starts selected when the number of selected ids equals the count of rows that are visible or
     * checked.
     */
    private void initTitle() {
        MethodTrace.enter(977);
        View view = findViewById(R.id.title_layout);
        TextView tv = (TextView) view.findViewById(R.id.title_center);
        tv.setText(title);
        ImageView iv = (ImageView) view.findViewById(R.id.title_left_image);
        iv.setBackgroundResource(R.drawable.title_back_btn_s);
        iv.setOnClickListener((v -> onBackClick(v)));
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

            // The cast assumes a RelativeLayout parent; the 8 dp margin is converted to pixels.
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) rightImage
                    .getLayoutParams();

            rllp.rightMargin = DisplayUtil.dip2px(this, 8.0F);
            rightImage.setLayoutParams(rllp);
            rightImage.setOnClickListener((v -> onSelectAllClick(v)));
            rightImage.setVisibility(View.VISIBLE);
        }
        MethodTrace.exit(977);
    }

    private void initList() {
        MethodTrace.enter(964);
        initTitle();
        listView = (ListView) findViewById(R.id.list);
        // The list height is the row count times 50.5 dp in pixels, so the list shows every row at
        // once; if dp2px gives 101 px, 4 rows give 404 px.
        listView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (items.size()) * UIUtils.dp2px(this, 50.5f)));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        // The tip view must be found before updateTip, which writes into it.
        tipView = (TextView) findViewById(R.id.my_module_setting_tip);
        updateTip();
        MethodTrace.exit(964);
    }


    /**
     * Same outcome as the hardware back key in onKeyDown.
     */
    private void onBackClick(View view) {
        MethodTrace.enter(987);
        // Leaving by back in multi-select still returns the toggled ids. Single-select returns
        // RESULT_CANCELED.
        if (multiSelect) {
            finishWithResult(Activity.RESULT_OK);
        } else {
            finishWithResult(Activity.RESULT_CANCELED);
        }
        MethodTrace.exit(987);
    }

    /**
     * Clears selectedIds, then checks every visible row and adds its position when the toggle is
     * off, or unchecks the visible rows when it is on. Hidden rows keep their flags and are left
     * out of selectedIds.
     */
    private void onSelectAllClick(View view) {
        MethodTrace.enter(985);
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
        // The toggle is flipped after its icon is set, so the next click takes the opposite
        // branch.
        rightImage.setSelected(!rightImage.isSelected());

        MethodTrace.exit(985);
    }

    /**
     * In multi-select mode the clicked row's flag and its position in selectedIds are flipped and
     * the screen stays. In single-select mode only that row stays checked, selectedIds becomes
     * [position] and the screen finishes with RESULT_OK.
     */
    private void onItemClick(AdapterView parent, View view, int position,
                             long id) {
        MethodTrace.enter(989);
        if (multiSelect) {
            CommonSpinnerItem item = (CommonSpinnerItem) adapter.getItem(position);
            if (item.isChecked) {
                item.isChecked = false;
                // valueOf selects remove(Object), so position 3 removes the value 3 rather than
                // index 3.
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

        // Keeps the toggle in step with checks made by hand.
        if (from == 0) {
            updateSelectAll();
        }
        MethodTrace.exit(989);
    }

    /**
     * Picks the tip string from eventId. Id 138, and any id not listed, leave tipText unset, which
     * is null on this single call from initList.
     */
    private void updateTip() {
        MethodTrace.enter(970);
        if (eventId == 132) {
            tipText = getString(R.string.my_module_setting_ptz_tips);
        } else if (eventId == 134) {
            tipText = getString(R.string.my_module_setting_capture_mode_tips);
        } else if (eventId == 136) {
            // The title of the first selected position is formatted into the push-time tip; when
            // there are no titles or no selection, title stays null.
            boolean hasTitle = false;
            if (itemTitles != null && selectedIds != null && selectedIds.size() > 0) {
                if (itemTitles.size() >= selectedIds.get(0)) {
                    hasTitle = true;
                }
            }
            String title = null;
            if (hasTitle) {
                title = itemTitles.get(selectedIds.get(0));
            }
            tipText = getString(R.string.my_module_setting_push_time_tips);
            tipText = String.format(tipText, title);
        } else if (eventId == 138) {

        } else if (eventId == 139) {
            tipText = getString(R.string.my_module_setting_denoise_tips);
        }
        tipView.setText(tipText);
        MethodTrace.exit(970);
    }

    /**
     * Selected only if no visible row is unchecked; hidden rows are ignored, and with no visible
     * rows the toggle ends up selected.
     */
    private void updateSelectAll() {
        MethodTrace.enter(973);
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
        MethodTrace.exit(973);
    }

    /**
     * Returns a new list of checked positions in ascending order, hidden rows included; flags
     * [false, true] give [1].
     */
    public ArrayList<Integer> getSelectedIds() {
        MethodTrace.enter(979);
        ArrayList<Integer> ret = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked) {
                ret.add(i);
            }
        }
        MethodTrace.exit(979);
        return ret;
    }

    /*
     @see android.app.Activity#onCreate(android.os.Bundle)
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodTrace.enter(952);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            adapter = new CommonSpinnerAdapter(savedInstanceState, this);
            // initData builds the rows from the intent, so the saved rows, with the user's checks,
            // go back into it.
            getIntent().putExtra("items", savedInstanceState.getSerializable("data"));
        }
        // The layout must be in place before initList looks up the title, list and tip views.
        setContentView(R.layout.common_list_for_me);
        initData();
        initList();
        MethodTrace.exit(952);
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
        MethodTrace.enter(953);
        // The back key is always consumed; multi-select returns RESULT_OK with the current ids,
        // single-select returns RESULT_CANCELED. Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (multiSelect) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                finishWithResult(Activity.RESULT_CANCELED);
            }
            MethodTrace.exit(953);
            return true;
        } else {
            boolean result = super.onKeyDown(keyCode, event);
            MethodTrace.exit(953);
            return result;
        }
    }

    /*
     @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
    */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodTrace.enter(955);
        super.onSaveInstanceState(outState);
        // The "data" entry that onCreate reads back comes from this bundle.
        adapter.saveState(outState);
        MethodTrace.exit(955);
    }

    /**
     * Every result, cancelled or not, carries selectedIds and eventId; finish() follows right
     * after setResult.
     */
    private void finishWithResult(int result) {
        MethodTrace.enter(981);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("item_selected_ids", selectedIds);
        bundle.putInt("eventId", eventId);
        intent.putExtras(bundle);
        setResult(result, intent);
        finish();
        MethodTrace.exit(981);
    }
}
