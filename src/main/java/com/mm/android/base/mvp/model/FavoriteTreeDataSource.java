/*
 * Declares how the favourites tree is built (from a stored group, a default layout or an Intent),
 * how a row's expansion is toggled and how the resulting element list is saved.
 */
package com.mm.android.base.mvp.model;

import android.content.Intent;

import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mm.db.Group;

import java.util.List;

/**
 * Model contract of the favourites device/channel tree.
 */
public interface FavoriteTreeDataSource {
    List<ListElement> getElementList();

    void saveFavorites(List<ListElement> list);

    List<ListElement> loadTree(int groupId);

    List<ListElement> loadDefaultTree();

    List<ListElement> loadFromIntent(Intent intent);

    List<ListElement> toggleExpand(List<ListElement> elementList, int position);

    Group getGroup();
}
