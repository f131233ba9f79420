/*
 * Ties a favourite list view to a presenter that builds a FavoriteListModel from the view's
 * context on construction but keeps no reference to it, holds no other state, and does nothing
 * with intent data.
 */
package app.mvp.presenter;

import android.content.Intent;

import app.contract.FavoriteListView;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.model.FavoriteListModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public class FavoriteListPresenter<T extends FavoriteListView, F extends Object>
        extends BasePresenter<T> implements IBasePresenter {
    public FavoriteListPresenter(T mView) {
        super(mView);
        MethodTrace.begin(460);
        createModel();
        MethodTrace.end(460);
    }

    protected void createModel() {
        MethodTrace.begin(461);
        new FavoriteListModel(mView.get().getContextInfo());
        MethodTrace.end(461);
    }

    @Override
    public void dispatchIntentData(Intent intent) {

    }
}
