package app.contract;

import com.mm.android.base.mvp.entity.ChannelItem;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

/**
 * Presenter contract of one group's channel list. setGroupId removes one channel from the group,
 * setGroupChannels removes several.
 */
public interface FavoriteGroupChannelContract extends IBasePresenter {
    Group getGroup();

    int getGroupId();

    void setGroupId(int id);

    void setGroupChannels(int[] ids);

    List<ChannelItem> getChannelList();
}
