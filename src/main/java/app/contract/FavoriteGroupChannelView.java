/*
 * View contract that receives one group's channel items from its presenter for display.
 */
package app.contract;

import com.mm.android.base.mvp.entity.ChannelItem;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * View of one group's channels.
 */
public interface FavoriteGroupChannelView extends IBaseView {
    void showElements(List<ChannelItem> channels);
}
