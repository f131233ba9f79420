/*
 * Turns a list of CommonSpinnerItem into rows that show each item's title. In multi-select mode
 * every row shows a checkbox whose selected state follows isChecked. In single-select mode only
 * checked rows show a choice mark. Items with isVisible false are drawn as an empty plain View but
 * still count toward positions. saveState and the Bundle constructor use the same "data" and
 * "isMutSelect" keys, so a list and mode saved by one can be rebuilt by the other.
 */
package com.mm.android.base.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.widget.CommonSpinnerItem;

import java.io.Serializable;
import java.util.List;

import app.provider.ProviderLocator;
import app.trace.MethodTrace;

public class CommonSpinnerAdapter extends BaseAdapter {
    private List<CommonSpinnerItem> items;
    private boolean multiSelect;
    private LayoutInflater inflater;
    private Context context;

    public CommonSpinnerAdapter(List<CommonSpinnerItem> items, boolean multiSelect, Context context) {
        MethodTrace.enter(22);
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
        inflater = LayoutInflater.from(context);
        MethodTrace.exit(22);
    }

    /**
     * Expects a Bundle filled by saveState. If "isMutSelect" is absent, multiSelect falls back to
     * false.
     */
    public CommonSpinnerAdapter(Bundle state, Context context) {
        MethodTrace.enter(23);
        this.context = context;
        items = (List<CommonSpinnerItem>) state.getSerializable("data");
        multiSelect = state.getBoolean("isMutSelect", false);
        inflater = LayoutInflater.from(context);
        MethodTrace.exit(23);
    }

    /**
     * The list is cast to Serializable, so the list given to the first constructor must be a
     * serializable List such as ArrayList, or this cast throws ClassCastException.
     */
    public void saveState(Bundle outstate) {
        MethodTrace.enter(24);
        outstate.putSerializable("data", (Serializable) items);
        outstate.putBoolean("isMutSelect", multiSelect);
        MethodTrace.exit(24);
    }

    @Override
    public int getCount() {
        MethodTrace.enter(25);
        int size = items.size();
        MethodTrace.exit(25);
        return size;
    }

    @Override
    public Object getItem(int position) {
        MethodTrace.enter(26);
        Object object = items.get(position);
        MethodTrace.exit(26);
        return object;
    }

    /**
     * The id comes from the item's own id field rather than its position, so it stays with the
     * item if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        MethodTrace.enter(27);
        long id = items.get(position).id;
        MethodTrace.exit(27);
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodTrace.enter(28);
        CommonSpinnerItem item = items.get(position);
        // A hidden item still occupies its position and counts in getCount, so the last-row
        // divider check below includes it.
        if (!item.isVisible) {
            View spinnerView = new View(context);
            MethodTrace.exit(28);
            return spinnerView;
        }
        // convertView is overwritten instead of reused, so every call inflates and wires a fresh
        // row without a parent.
        convertView = inflater.inflate(R.layout.device_item, null);
        ViewHolder holder = new ViewHolder();
        holder.root = convertView.findViewById(R.id.root);
        holder.icon = (ImageView) convertView.findViewById(R.id.device_icon);
        holder.desc = (TextView) convertView.findViewById(R.id.device_item_desc);
        holder.arrow = (ImageView) convertView.findViewById(R.id.device_arrow);
        holder.line = convertView.findViewById(R.id.line);
        convertView.setTag(holder);
        if (ProviderLocator.getDmssCompatibleProvider().isPad()) {
            holder.root.setBackgroundResource(R.color.pad_level3_screen_bg);
        }
        // The arrow and icon both start hidden, and only the mode branches below can show the
        // arrow again.
        holder.arrow.setVisibility(View.GONE);
        holder.icon.setVisibility(View.GONE);
        // The divider is dropped only on the final position. With 5 items, position 4 has no line.
        // If that last item is hidden, the row above it keeps its line.
        if (position == getCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The checked state is shown through setSelected on the arrow view carrying the checkbox
        // background, so unchecked rows still show an empty checkbox.
        if (multiSelect) {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.arrow.setBackgroundResource(R.drawable.common_checkbox);
            if (item.isChecked) {
                holder.arrow.setSelected(true);
            } else {
                holder.arrow.setSelected(false);
            }
        } else {
            // Unchecked rows fall through with the arrow still hidden from the reset above, so
            // only checked items show the choice mark.
            if (item.isChecked) {
                holder.arrow.setVisibility(View.VISIBLE);
                holder.arrow.setBackgroundResource(R.drawable.common_list_choice_n);
            }
        }
        holder.desc.setText(item.title);
        MethodTrace.exit(28);
        return convertView;
    }

    static class ViewHolder {
        View root;
        ImageView icon;
        TextView desc;
        ImageView arrow;
        View line;
    }
}
