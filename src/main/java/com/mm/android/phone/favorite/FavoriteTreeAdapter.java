/*
 * Turns a flat ListElement list into rows. Each row is indented by its level and has a check box
 * that is either hidden, when no listener is given, or shows the favourite flag and reports
 * changes. setElements swaps the whole list and redraws. getElements returns that same list, so
 * callers can pass it on and replace it.
 */
package com.mm.android.phone.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.entity.ListElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a ListElement tree, indented by level. With a check listener each row carries a check box
 * showing the element's favourite flag.
 */
public class FavoriteTreeAdapter extends BaseAdapter {
    /** Told when the user ticks or unticks a row's check box. */
    public interface OnCheckListener {
        void onCheck(ListElement element, boolean checked);
    }

    private final Context context;
    private final OnCheckListener checkListener;
    /**
     * Starts empty, so the list shows no rows before the first setElements.
     */
    private List<ListElement> elements = new ArrayList<>();

    public FavoriteTreeAdapter(Context context, OnCheckListener checkListener) {
        this.context = context;
        this.checkListener = checkListener;
    }

    public void setElements(List<ListElement> elements) {
        this.elements = elements == null ? new ArrayList<ListElement>() : elements;
        notifyDataSetChanged();
    }

    public List<ListElement> getElements() {
        return elements;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public ListElement getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when rows are inserted or removed above.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds the previous element's padding, text and check state, so each
        // of them is set again below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.f9_tree_item, parent, false);
        final ListElement element = getItem(position);
        int indent = context.getResources().getDimensionPixelSize(R.dimen.f9_indent);
        // With a 20 px indent, a level-2 element starts 40 px in. The other three paddings keep
        // their layout values.
        row.setPadding(indent * element.getLevel(), row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        ((TextView) row.findViewById(R.id.f9_item_name)).setText(element.getName());
        CheckBox check = (CheckBox) row.findViewById(R.id.f9_check);
        // Detaching first matters: otherwise setChecked on a recycled row would call the old
        // listener as if the user had ticked the box.
        check.setOnCheckedChangeListener(null);
        if (checkListener == null) {
            check.setVisibility(View.GONE);
        } else {
            check.setVisibility(View.VISIBLE);
            check.setChecked(element.getIsFavorite() == 1);
            // The lambda captures the element bound now, so a tap on a recycled row reports this
            // element, not the one shown before.
            check.setOnCheckedChangeListener((button, checked) -> checkListener.onCheck(element, checked));
        }
        return row;
    }
}
