/*
 * Reads and writes a device's UPnP setting through the Saas provider, passing the device's ip,
 * name and password. The read and the tracked write run on Dispatchers.IO inside viewModelScope
 * and report through LiveData fields from the base class: mUPnPConfig, mUPnPStatusResult and
 * showLoading. The untracked write runs on the shared ThreadPool and reports nothing. Each method
 * wraps its work in MethodTrace begin/end, and end runs as soon as the work is launched, not when
 * it finishes.
 */
package com.mm.android.mobilecommon.viewmodel.UPnP

import androidx.lifecycle.viewModelScope
import app.provider.ProviderLocator
import app.trace.MethodTrace
import com.company.NetSDK.CFG_UPNP_INFO
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.widget.combinebitmap.helper.ThreadPool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UPnPDCloudViewModel : BaseUPnPViewModel() {
    override fun getUPnPStatus(device: Device?) {
        MethodTrace.begin(61474)
        // A null device skips the query entirely, so nothing is posted.
        device?.let {
            viewModelScope.launch {
                // A BusinessException becomes null, so a failed query posts nothing and observers
                // keep the previous config; other exceptions are not caught here.
                val config = withContext(Dispatchers.IO) {
                    try {
                        ProviderLocator.getSaasProvider().queryUPnPConfig(
                            it.ip,
                            it.deviceName,
                            it.passWord,
                            15000
                        )
                    } catch (e: BusinessException) {
                        e.printStackTrace()
                        null
                    }
                }
                config?.run {
                    mUPnPConfig.postValue(config)
                }
            }
        }
        MethodTrace.end(61474)
    }

    override fun setUPnPStatus(device: Device?, wantUPnPOpen: Boolean) {
        MethodTrace.begin(61475)
        // The event report is sent before the null check, so it goes out even when device is null.
        DHPerformanceEngine.uploadEventReport(
            ProviderLocator.getAppProvider().appContext,
            DHPerformanceEngine.EventID.account_device_add_upnp.toString()
        )
        device?.let {
            // showLoading goes true before the launch and back to false after the call, whether it
            // returned true, returned false or threw BusinessException.
            showLoading.postValue(true)
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    try {
                        return@withContext ProviderLocator.getSaasProvider().setUPnPEnabled(
                            it.ip,
                            it.deviceName,
                            it.passWord,
                            wantUPnPOpen,
                            15000
                        )
                    } catch (e: BusinessException) {
                        e.printStackTrace()
                    }
                    // Reached only after a caught BusinessException, which makes the result false.
                    return@withContext false
                }
                // Only a true result posts the requested state; a failure posts nothing to
                // mUPnPStatusResult.
                if (result) {
                    mUPnPStatusResult.postValue(wantUPnPOpen)
                }
                showLoading.postValue(false)
            }
        }
        MethodTrace.end(61475)
    }

    override fun setUPnPStatusAsync(device: Device?, wantUPnPOpen: Boolean) {
        MethodTrace.begin(61476)
        DHPerformanceEngine.uploadEventReport(
            ProviderLocator.getAppProvider().appContext,
            DHPerformanceEngine.EventID.account_device_add_upnp.toString()
        )
        device?.let {
            // Runs outside viewModelScope, so clearing the view model does not cancel it, and its
            // return value is discarded.
            ThreadPool.getInstance().execute {
                try {
                    ProviderLocator.getSaasProvider().setUPnPEnabled(
                        it.ip,
                        it.deviceName,
                        it.passWord,
                        wantUPnPOpen,
                        15000
                    )
                } catch (e: BusinessException) {
                    e.printStackTrace()
                }
            }
        }
        MethodTrace.end(61476)
    }

    override fun queryDeviceStateUpnp(device: Device?, info: CFG_UPNP_INFO?) {

    }
}
