package com.mm.android.mobilecommon.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holder of one list row for {@link DHBaseAdapter}; remembers the child views it has looked up.
 */
public class DHBaseViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public DHBaseViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    public View findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
