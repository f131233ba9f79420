/*
 * Callbacks reporting changes to select-all, multi-select mode, check state, visibility, and a
 * selected position.
 */
package com.mm.android.base.adapter;

public interface SelectionListener {
    public void onSelectAllChanged(boolean isSelectAll);

    public void onMultiSelectChanged(boolean isMultiSelect);

    public void onCheckChanged(boolean isCheck);

    public void onVisibilityChanged(boolean isVisible);

    public void onPositionSelected(int position);
}
