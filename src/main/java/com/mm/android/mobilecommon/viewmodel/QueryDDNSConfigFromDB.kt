package com.mm.android.mobilecommon.viewmodel

import app.trace.MethodTrace
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.entity.db.Device
import kotlinx.coroutines.u0
import kotlinx.coroutines.withContext

internal suspend fun DDNSConfigViewModel.queryDDNSConfigFromDB(device: Device) {
        MethodTrace.begin(63191)
        withContext(u0.b()) {
            MethodTrace.begin(59801)
            val ddnsConfigList = DeviceManager.instance().queryDDNSConfigByDevice(device)
            // Only the first stored config is used; a null or empty result posts null instead of
            // keeping the previous value.
            if(!ddnsConfigList.isNullOrEmpty()){
                queryDDNSConfigLiveData.postValue(ddnsConfigList[0])
            }else{
                queryDDNSConfigLiveData.postValue(null)
            }
            MethodTrace.end(59801)
        }
        MethodTrace.end(63191)
}
