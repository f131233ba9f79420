package com.mm.android.mobilecommon.viewmodel.UPnP;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.company.NetSDK.CFG_UPNP_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;

/**
 * Reads and writes a device's UPnP switch: on a local device through the device SDK, on an
 * account device through the cloud.
 */
public abstract class BaseUPnPViewModel extends ViewModel {
    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();
    /** The local device's UPnP config as last read. */
    public final MutableLiveData<CFG_UPNP_INFO> mLocalUPnPConfig = new MutableLiveData<>();
    /** The account device's UPnP config as last read. */
    public final MutableLiveData<UPnPConfig> mUPnPConfig = new MutableLiveData<>();
    /** The UPnP state a successful setUPnPStatus wrote. */
    public final MutableLiveData<Boolean> mUPnPStatusResult = new MutableLiveData<>();
    /** Whether the device's port mapping succeeded. */
    public final MutableLiveData<Boolean> mMapSuccess = new MutableLiveData<>();

    public abstract void getUPnPStatus(Device device);

    public abstract void setUPnPStatus(Device device, boolean wantUPnPOpen);

    public abstract void setUPnPStatusAsync(Device device, boolean wantUPnPOpen);

    public abstract void queryDeviceStateUpnp(Device device, CFG_UPNP_INFO info);
}
