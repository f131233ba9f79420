/*
 * View contract that receives a list of ListElement items to show and an index to show.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ElementListView extends IBaseView {
    void showElements(List<ListElement> elements);
    void showIndex(int index);
}
