/*
 * View contract that receives a list of HelperSearchResultWrap results, or a call saying the
 * search came back empty.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface HelperSearchView extends IBaseView {
    void onSearchEmpty();
    void showSearchResults(List<HelperSearchResultWrap> list);
}
