/*
 * Shows the channels of one favourite group and edits that group's membership through a
 * FavoriteGroupChannelModel created in the constructor. The group id comes from the intent extra
 * or the bundle's "groupId" int, default 1. In both paths the model's channels for that id are
 * pushed to the view at once. getGroup, getGroupId and getChannelList read back from the model,
 * while setGroupId and setGroupChannels remove channels through it.
 */
package app.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import app.contract.FavoriteGroupChannelContract;
import app.contract.FavoriteGroupChannelView;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.entity.ChannelItem;
import com.mm.android.base.mvp.model.FavoriteChannelContract;
import com.mm.android.base.mvp.model.FavoriteGroupChannelModel;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.List;

public class FavoriteGroupChannelPresenter<T extends FavoriteGroupChannelView, F extends FavoriteChannelContract> extends BasePresenter<T> implements FavoriteGroupChannelContract {
    protected F model;

    public FavoriteGroupChannelPresenter(T mView) {
        super(mView);
        MethodTrace.begin(437);
        createModel();
        MethodTrace.end(437);
    }

    protected void createModel() {
        MethodTrace.begin(438);
        model = (F) new FavoriteGroupChannelModel(mView.get().getContextInfo());
        MethodTrace.end(438);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        MethodTrace.begin(439);
        // The base class handles the intent first; with a null intent nothing is loaded and the
        // view is not updated.
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The extra key is "groupId", as in the tree screens. When the extra is absent, group 1 is used.
            int groupId = intent.getIntExtra("groupId", 1);
            mView.get().showElements(model.getChannelsById(groupId));
        }
        MethodTrace.end(439);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        MethodTrace.begin(440);
        super.dispatchBundleData(bundle);
        // Same key and default as the intent path, so dispatching both an intent and a bundle
        // loads and shows the channels twice.
        if (bundle != null) {
            int groupId = bundle.getInt("groupId", 1);
            mView.get().showElements(model.getChannelsById(groupId));
        }
        MethodTrace.end(440);
    }

    @Override
    public Group getGroup() {
        MethodTrace.begin(441);
        Group group = model.getGroup();
        MethodTrace.end(441);
        return group;
    }

    @Override
    public int getGroupId() {
        MethodTrace.begin(442);
        int groupId = model.getGroupId();
        MethodTrace.end(442);
        return groupId;
    }

    @Override
    public void setGroupId(int id) {
        MethodTrace.begin(443);
        // The id goes to model.removeChannel; nothing is stored here, so getGroupId still answers
        // from the model.
        model.removeChannel(id);
        MethodTrace.end(443);
    }

    @Override
    public void setGroupChannels(int[] ids) {
        MethodTrace.begin(444);
        // The array is passed to the model as given, with no check for null or empty input.
        model.removeChannels(ids);
        MethodTrace.end(444);
    }

    @Override
    public List<ChannelItem> getChannelList() {
        MethodTrace.begin(445);
        List<ChannelItem> channels = model.getChannels();
        MethodTrace.end(445);
        return channels;
    }
}
