/*
 * Base for a ListView adapter. getView inflates the single row layout only when no recycled row is
 * offered, and keeps a DHBaseViewHolder in the row's tag so a reused row gets its holder back. It
 * then calls the subclass's convert with the item at the position. setData swaps the list and asks
 * the list view to redraw.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter whose rows all use one layout; subclasses fill a row in convert.
 */
public abstract class DHBaseAdapter extends BaseAdapter {
    protected Context mContext;
    protected List mList = new ArrayList();
    private final int layoutRes;

    public DHBaseAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.layoutRes = layoutRes;
    }

    public void setData(List list) {
        // Null becomes an empty list. A non-null list is kept, not copied, so later changes to it
        // show after the next notifyDataSetChanged.
        this.mList = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    public List getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DHBaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
            holder = new DHBaseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DHBaseViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position, parent);
        return convertView;
    }

    public abstract void convert(DHBaseViewHolder viewHolder, Object item, int position, ViewGroup parent);
}
