package com.mm.android.mobilecommon.viewmodel

import app.provider.ProviderLocator
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DDNSConfigListLoader(
    private val model: DDNSConfigViewModel,
    private val device: Device,
    private val callback: ((ArrayList<DDNSConfig>?) -> Unit)? = null,
) {
    suspend fun load() =
        withContext(Dispatchers.IO) {
            try {
                var responseList: List<DDNSConfig> = ProviderLocator.getSaasProvider().getDdnsConfigList(device.ip, device.deviceName, device.passWord, 15000)
                // alias不为空的数据保留；alias为空时，过滤type为空以及地址为dahua或quick的数据
                val result = responseList.filter { data ->
                        data.alias.isNotEmpty() ||
                                (data.type.isNotEmpty() &&
                                        !(data.address.equals("dahua", ignoreCase = true) || data.address.equals("quick", ignoreCase = true)))
                    }.let { ArrayList(it) }

                model.saveDDNSConfigToDB(device, result)
                // withContext waits for this child, so load returns only after the callback has
                // run.
                launch(Dispatchers.Main) {
                    callback?.invoke(result)
                }
            } catch (e: BusinessException) {
                launch(Dispatchers.Main) {
                    callback?.invoke(null)
                }
            }
            // Reached on success and on BusinessException.
            model.showLoading.postValue(false)
        }
}
