package app.contract;

import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

/**
 * Presenter contract of a group's channel tree: expand, save and read back the group.
 */
public interface FavoriteTreeEditContract extends IBasePresenter {
    List<ListElement> getTreeElements();

    void saveTreeElements(List<ListElement> all);

    List<ListElement> updateTreeElements(List<ListElement> all, int position);

    Group getGroup();
}
