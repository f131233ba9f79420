/*
 * Channel-list view contract: channels arrive as a List of entity ChannelItem with a clear flag,
 * next to an int count, an error String and a boolean flag.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ChannelListView extends IBaseView {

    void showChannelError(String msg);

    void setChannelFlag(boolean platform);

    void showChannels(List<com.mm.android.devicemodule.devicemanager_base.entity.ChannelItem> chns, boolean clear);

    void setChannelCount(int result);
}
