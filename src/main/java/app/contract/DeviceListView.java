package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View of the cloud device list used by the device pickers.
 */
public interface DeviceListView extends IBaseView {
}
