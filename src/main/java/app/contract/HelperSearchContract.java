package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Searches the help articles by keywords within a category.
 */
public interface HelperSearchContract extends IBasePresenter {
    void searchHelpers(String keywords, String cateId);
}
