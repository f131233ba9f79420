/*
 * Lets the user pick channels from a list of names passed in the intent, in one of two modes. When
 * the extra "type" is 100 only one channel can be chosen. A tap then either returns it at once as
 * "channelNum", or, when "key" is 1, just marks it and waits for the save button. Any other type
 * allows several channels, and save returns the keys of selectedChannels as the int array
 * "usefulChannel". selectedChannels is shared state: initData seeds it, toggleChannel edits it,
 * and the adapter reads it to draw each check mark.
 */
package com.mm.android.base.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ChannelChooseActivity extends BaseActivity {

    /**
     * Created in initViews; toggleChannel calls notifyDataSetChanged on it, so taps must come
     * after initViews.
     */
    private ChannelAdapter adapter;
    /**
     * 100 selects single-channel mode; any other value, including the default 0, is multi-channel.
     */
    private int type;
    /**
     * Only matters when type is 100: a value of 1 holds the pick until save instead of returning
     * on the tap.
     */
    private int keyMode;
    /**
     * Channel returned by save in single mode with key 1; starts as the last preselected channel
     * and follows each tap.
     */
    private int selectedChannel;
    /**
     * Selected positions, each stored as both key and value; only the keys are read.
     */
    private Map<Integer,Integer> selectedChannels = new HashMap();
    /**
     * When not null, only positions in this list get a real row; null shows every channel.
     */
    private ArrayList<Integer> showList = null;
    /**
     * Its length sets the row count; null gives an empty list.
     */
    private String[] channelNames;

    public ChannelChooseActivity() {
        MethodTrace.enter(1063);
        MethodTrace.exit(1063);
    }

    /**
     * Item i is simply position i. Each row's text comes from channelNames and its check mark from
     * selectedChannels.
     */
    private class ChannelAdapter extends BaseAdapter {
        class ViewHolder {
            ImageView iconView;
            TextView descView;
            ImageView arrowView;
        }

        private LayoutInflater inflater;

        public ChannelAdapter(Context context) {
            MethodTrace.enter(810);
            inflater = LayoutInflater.from(context);
            MethodTrace.exit(810);
        }

        @Override
        public int getCount() {
            MethodTrace.enter(812);
            int result = null == channelNames ? 0 : channelNames.length;
            MethodTrace.exit(812);
            return result;
        }

        @Override
        public Object getItem(int position) {
            MethodTrace.enter(814);
            Integer item = position;
            MethodTrace.exit(814);
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTrace.enter(823);
            // Inflates a new row on every call, ignoring convertView, so each redraw rebuilds the
            // check marks from current selectedChannels.
            convertView = inflater.inflate(R.layout.device_item, null);
            final ViewHolder holder = new ViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.device_icon);
            holder.descView = (TextView) convertView.findViewById(R.id.device_item_desc);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.device_arrow);

            // A hidden position gets a plain empty View. It has no device_arrow child, so
            // onItemClick finds null there and does not toggle.
            if (showList != null && !showList.contains(position)) {
                convertView = new View(getBaseContext());
            } else {
                holder.iconView.setVisibility(View.GONE);
                holder.descView.setText(channelNames[position]);

                if (selectedChannels.containsKey(position)) {
                    // The tag records the drawn state; toggleChannel reads it to decide whether a
                    // tap adds or removes.
                    holder.arrowView.setTag("on");
                    holder.arrowView.setBackgroundResource(R.drawable.common_body_check_h);
                } else {
                    holder.arrowView.setTag("off");
                    holder.arrowView.setBackgroundResource(R.drawable.common_body_check_n);
                }

                // Tapping the check icon itself has the same effect as tapping the row.
                holder.arrowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTrace.enter(809);
                        MethodTrace.traceClick(v);
                        final ImageView imageView = (ImageView) v;
                        toggleChannel(imageView, position);
                        MethodTrace.exit(809);
                    }
                });
            }

            MethodTrace.exit(823);
            return convertView;
        }
    }

    /**
     * Decides add or remove from the icon's tag rather than from selectedChannels, then redraws
     * and, in single mode without key 1, returns the result and closes.
     */
    private void toggleChannel(ImageView imageView, int position) {
        MethodTrace.enter(1075);
        if (imageView.getTag().equals("on")) {
            // In single mode a tap on the already checked channel does nothing, so one channel
            // stays checked.
            if (100 == type) {
                MethodTrace.exit(1075);
                return;
            } else {
                selectedChannels.remove(position);
            }
        } else {
            if (100 == type) {
                // Clearing first keeps at most one entry. For example, {2} followed by a tap on 5
                // becomes {5}.
                selectedChannels.clear();
                selectedChannels.put(position, position);
            } else {
                selectedChannels.put(position, position);
            }
        }
        if (100 == type) {
            // With key 1 the pick is only recorded and shown; the save button returns it.
            if (keyMode == 1) {
                selectedChannel = position;
                adapter.notifyDataSetChanged();
                MethodTrace.exit(1075);
                return;
            }
            adapter.notifyDataSetChanged();
            // Otherwise the tapped position is returned at once and the screen closes with the
            // back animation.
            Intent mData = new Intent();
            mData.putExtra("channelNum", position);
            this.setResult(Activity.RESULT_OK, mData);
            finish();
            overridePendingTransition(R.anim.activity_right_back, R.anim.activity_left_back);
            MethodTrace.exit(1075);
            return;
        }
        // Multi-channel taps only redraw; nothing is returned until save.
        adapter.notifyDataSetChanged();
        MethodTrace.exit(1075);
    }

    private void initViews() {
        MethodTrace.enter(1074);
        final ImageView backIv = (ImageView) this.findViewById(R.id.title_left_image);
        backIv.setBackgroundResource(R.drawable.title_btn_back);
        backIv.setVisibility(View.VISIBLE);
        // The title back image ends the screen with RESULT_CANCELED, like the back key.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTrace.enter(901);
                MethodTrace.traceClick(v);
                cancelAndFinish();
                MethodTrace.exit(901);
            }
        });

        final TextView titleTv = (TextView) this.findViewById(R.id.title_center);
        titleTv.setText(R.string.remote_chn_chose);

        final ImageView saveIv = (ImageView) this.findViewById(R.id.title_right_image);
        // Save button per mode: single mode with key 1 returns selectedChannel, single mode
        // otherwise hides it because taps already return, and multi mode returns the whole set.
        if (100 == type) {
            if (keyMode == 1) {
                saveIv.setVisibility(View.VISIBLE);
                saveIv.setBackgroundResource(R.drawable.title_save_btn);
                saveIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTrace.enter(769);
                        MethodTrace.traceClick(v);
                        Intent mData = new Intent();
                        mData.putExtra("channelNum", selectedChannel);
                        setResult(Activity.RESULT_OK, mData);
                        finish();
                        overridePendingTransition(R.anim.activity_right_back, R.anim.activity_left_back);
                        MethodTrace.exit(769);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the title bar.
                saveIv.setVisibility(View.INVISIBLE);
            }
        } else {
            saveIv.setVisibility(View.VISIBLE);
            saveIv.setBackgroundResource(R.drawable.title_save_btn);
            saveIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTrace.enter(924);
                    MethodTrace.traceClick(v);
                    // Array order follows HashMap iteration, not the order of the taps; an empty
                    // selection returns an empty array.
                    int[] result = new int[selectedChannels.size()];
                    int index = 0;
                    Iterator iterator = selectedChannels.entrySet().iterator();

                    while(iterator.hasNext()) {
                        Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) iterator.next();
                        result[index++] = entry.getKey();
                    }

                    Intent mData = new Intent();
                    mData.putExtra("usefulChannel", result);
                    setResult(Activity.RESULT_OK, mData);
                    finish();
                    overridePendingTransition(R.anim.activity_right_back, R.anim.activity_left_back);
                    MethodTrace.exit(924);
                }
            });
        }

        ListView list = (ListView) this.findViewById(R.id.list);
        list.setDividerHeight(0);
        adapter = new ChannelAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodTrace.enter(800);
                // Blank rows for hidden positions have no device_arrow, so the lookup gives null
                // and they are skipped.
                final ImageView arrowView = (ImageView) view.findViewById(R.id.device_arrow);
                if (arrowView != null) {
                    toggleChannel(arrowView, position);
                }
                MethodTrace.exit(800);
            }
        });
        MethodTrace.exit(1074);
    }

    private void initData() {
        MethodTrace.enter(1072);
        // Both mode extras default to 0 when absent, which gives multi-channel mode.
        type = getIntent().getIntExtra("type",0);
        keyMode = getIntent().getIntExtra("key",0);
        channelNames = getIntent().getStringArrayExtra("channelNames");
        showList = getIntent().getIntegerArrayListExtra("showlist");
        // Preselected channels are loaded into the map, and in single mode the preselection is
        // what save returns until another row is tapped. This extra must be present because its
        // length is read directly.
        int[] useful = getIntent().getIntArrayExtra("usefulChannel");
        int length = useful.length;

        // Example: useful [1, 4] gives map {1, 4} and selectedChannel 4, since the last entry
        // wins.
        for(int i = 0; i < length; ++i) {
            selectedChannels.put(useful[i], useful[i]);
            selectedChannel = useful[i];
        }
        MethodTrace.exit(1072);
    }

    /**
     * Sets the cancel result before finishing so the caller receives RESULT_CANCELED.
     */
    private void cancelAndFinish() {
        MethodTrace.enter(1071);
        this.setResult(Activity.RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.activity_right_back, R.anim.activity_left_back);
        MethodTrace.exit(1071);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodTrace.enter(1064);
        super.onCreate(savedInstanceState);
        // The layout must exist before initViews looks up its views, and initData runs first
        // because initViews branches on type and keyMode.
        setContentView(R.layout.listtree);
        initData();
        initViews();
        MethodTrace.exit(1064);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodTrace.enter(1070);
        // The back key sets the cancel result and finishes before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndFinish();
        }
        boolean result = super.onKeyDown(keyCode, event);
        MethodTrace.exit(1070);
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodTrace.traceWindowFocus(this, hasFocus);
    }
}
