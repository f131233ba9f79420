/*
 * Drives an editable favourites tree for an element list view, using a FavoriteTreeModel created
 * from the view's context. An intent makes the model load elements from it, and those elements are
 * shown. A bundle makes the model load the tree for its "groupId" value, default 1, without
 * showing anything. Afterwards, getTreeElements reads the model's elements, updateTreeElements
 * toggles expansion, and saveTreeElements saves and reports back through showIndex.
 */
package app.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import app.contract.ElementListView;
import app.contract.FavoriteTreeEditContract;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.model.FavoriteTreeDataSource;
import com.mm.android.base.mvp.model.FavoriteTreeModel;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.List;

public class FavoriteTreeEditPresenter<T extends ElementListView, F extends FavoriteTreeDataSource> extends BasePresenter<T> implements FavoriteTreeEditContract {
    protected F model;

    public FavoriteTreeEditPresenter(T mView) {
        super(mView);
        MethodTrace.begin(451);
        createModel();
        MethodTrace.end(451);
    }

    protected void createModel() {
        MethodTrace.begin(452);
        model = (F) new FavoriteTreeModel(mView.get().getContextInfo());
        MethodTrace.end(452);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        List<ListElement> elements;
        MethodTrace.begin(453);
        super.dispatchIntentData(intent);
        String groupName = null;
        if (intent != null) {
            groupName = intent.getExtras().getString("groupName");
            // The model reads the intent directly, and the returned elements go only to the view;
            // getTreeElements asks the model, not this local list.
            elements = model.loadFromIntent(intent);
            this.mView.get().showElements(elements);
        }
        MethodTrace.end(453);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        MethodTrace.begin(454);
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            String groupName = bundle.getString("groupName");
            int groupId = bundle.getInt("groupId", 1);
            model.loadTree(groupId);
        }
        MethodTrace.end(454);
    }

    @Override
    public List<ListElement> getTreeElements() {
        MethodTrace.begin(455);
        List<ListElement> elementList = model.getElementList();
        MethodTrace.end(455);
        return elementList;
    }

    @Override
    public void saveTreeElements(List<ListElement> all) {
        MethodTrace.begin(456);
        // Null or empty input saves nothing and sends showIndex(0); otherwise the favourites are
        // saved and showIndex(-1) is sent. The trace is ended before the early return.
        if (all == null || all.isEmpty()) {
            mView.get().showIndex(0);
            MethodTrace.end(456);
            return;
        }
        model.saveFavorites(all);
        mView.get().showIndex(-1);
        MethodTrace.end(456);
    }

    @Override
    public List<ListElement> updateTreeElements(List<ListElement> all, int position) {
        MethodTrace.begin(457);
        // Toggles in place on the caller's list and returns that same list object, so position
        // must be a valid index into all.
        model.toggleExpand(all, position);
        MethodTrace.end(457);
        return all;
    }

    @Override
    public Group getGroup() {
        MethodTrace.begin(458);
        Group group = model.getGroup();
        MethodTrace.end(458);
        return group;
    }
}
