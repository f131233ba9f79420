package app.contract;

import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * View of the add-to-favourites tree: shows the tree's root elements.
 */
public interface FavoriteTreeView extends IBaseView {
    void showElements(List<ListElement> elements);
}
