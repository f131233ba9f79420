/*
 * Shows a default favourites tree. The model is built from a Context passed to the constructor
 * rather than from the view. Each intent dispatch asks the model for its default tree and pushes
 * it to the view, whatever the intent carries.
 */
package app.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import app.contract.FavoriteTreeContract;
import app.contract.FavoriteTreeView;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.model.FavoriteTreeDataSource;
import com.mm.android.base.mvp.model.FavoriteTreeModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

public class FavoriteTreePresenter<T extends FavoriteTreeView, F extends FavoriteTreeDataSource> extends BasePresenter<T> implements FavoriteTreeContract {
    protected F model;

    public FavoriteTreePresenter(T mView, Context context) {
        super(mView);
        MethodTrace.begin(446);
        createModel(context);
        MethodTrace.end(446);
    }

    protected void createModel(Context context) {
        MethodTrace.begin(447);
        model = (F) new FavoriteTreeModel(context);
        MethodTrace.end(447);
    }

    @Override
    public void dispatchIntentData(Intent data) {
        MethodTrace.begin(448);
        super.dispatchIntentData(data);
        mView.get().showElements(model.loadDefaultTree());
        MethodTrace.end(448);
    }
}
