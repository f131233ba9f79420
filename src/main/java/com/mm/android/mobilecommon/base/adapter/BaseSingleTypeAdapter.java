/*
 * Base for a RecyclerView adapter with one item layout. onCreateViewHolder inflates that layout
 * and hands the root to the subclass's buildViewHolder. onBindViewHolder passes the item at the
 * position in mData to bindDataToViewHolder.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose items all use one layout; subclasses build and fill the holders.
 */
public abstract class BaseSingleTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final int itemLayoutId;
    protected List mData = new ArrayList();

    public BaseSingleTypeAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setData(List data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never read null.
        // A non-null list is kept as given, not copied.
        this.mData = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return buildViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindDataToViewHolder(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract void bindDataToViewHolder(BaseViewHolder holder, Object data, int position);

    public abstract BaseViewHolder buildViewHolder(View root);
}
