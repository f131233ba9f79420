/*
 * Only wraps an item view, for BaseSingleTypeAdapter's buildViewHolder and bindDataToViewHolder.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder used by {@link BaseSingleTypeAdapter}.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
