/*
 * Device-list view contract: devices arrive as a List of entity DeviceItem with a loadMore flag,
 * alongside title, message and error Strings, a clear call and an empty-state boolean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceListView extends IBaseView {
    void showDevices(List<com.mm.android.devicemodule.devicemanager_base.entity.DeviceItem> devices, boolean loadMore);

    void showTitle(String title);

    void showMessage(String message);

    void showError(String error);

    void clearList();

    void setEmptyState(boolean empty);
}
