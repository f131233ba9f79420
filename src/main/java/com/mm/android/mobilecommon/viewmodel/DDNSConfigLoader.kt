package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.viewModelScope
import app.provider.ProviderLocator
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DDNSConfigLoader(
    private val model:DDNSConfigViewModel,
    private val device: Device,
    private val callback: ((ArrayList<DDNSConfig>?) -> Unit)? = null,
) {
    /**
     * Runs the whole fetch on the IO dispatcher, so the network call and the database save stay
     * off the main thread.
     */
    suspend fun load() =
        withContext(Dispatchers.IO){
            fetchDDNSConfigOnIo()
        }

    /**
     * 从网络获取DDNS配置，过滤后存入数据库并回调结果
     */
    private suspend fun fetchDDNSConfigOnIo(){
        var responseList: List<DDNSConfig>? = null

        try {
            responseList = ProviderLocator.getSaasProvider().getDdnsConfigList(device.ip, device.deviceName, device.passWord, 15000)
        } catch (e: BusinessException) {
            // On failure the callback gets null and the method returns at once.
            model.viewModelScope.launch(Dispatchers.Main) {
                callback?.invoke(null)
            }
            return
        }

        // A null response gives no callback at all; only the loading flag is cleared.
        responseList?.let {
            list ->
            val reslist = list.filter { data ->
                // 过滤type与alias都为空的数据，以及地址为dahua或quick的数据
                !(data.type.isEmpty() && data.alias.isEmpty()) &&
                        !(data.address.equals("dahua", ignoreCase = true) || data.address.equals("quick", ignoreCase = true))
            }
            var result: ArrayList<DDNSConfig> = ArrayList(reslist)
            model.saveDDNSConfigToDB(device, result)

            // Posted to Main through viewModelScope, so it runs after this method returns and is
            // dropped if the view model is cleared.
            model.viewModelScope.launch(Dispatchers.Main) {
                callback?.invoke(result)
            }
        }
        // postValue, because this runs on an IO thread.
        model.showLoading.postValue(false)
    }
}
