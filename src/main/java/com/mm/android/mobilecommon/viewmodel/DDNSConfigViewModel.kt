package com.mm.android.mobilecommon.viewmodel

import app.provider.ProviderLocator
import com.mm.android.DMSSHD.R
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DDNSConfigViewModel.setDDNSConfigFromNet(device: Device, alias: String, address: String, isOpen: Boolean, domain: String, username: String, password: String, keepTime: String, protocol: String) {
    // The device call blocks, so it runs on the IO dispatcher
    withContext(Dispatchers.IO) {
        try {
            val config = DDNSConfig()
            config.setDeviceId(device.ip)
            config.setAlias(alias)
            config.setAddress(address)
            config.setEnable(if (isOpen) 1 else 0)
            config.setDomain(domain)
            config.setUsername(username)
            config.setPassword(password)
            // An empty keep time is stored as 0
            config.setKeepTime(if (keepTime.isEmpty()) 0L else keepTime.toLong())
            config.setType(protocol)
            // If this throws BusinessException, the database save and read-back below are skipped
            // and the failure branch runs.
            ProviderLocator.getInstance().setDDNSConfig(device.deviceName, device.passWord, config, 15000)
            val list = ArrayList<DDNSConfig>()
            list.add(config)
            saveDDNSConfigToDB(device, list)
            // Success is reported only from this callback, after the config is read back; the list
            // it receives is ignored.
            getDDNSConfig(device) { _: ArrayList<DDNSConfig>? ->
                toastTip.postValue(R.string.emap_save_success)
                saveDDNSConfigSuccessLiveData.postValue(true)
                showLoading.postValue(false)
            }
        } catch (e: BusinessException) {
            toastTip.postValue(R.string.emap_save_failed)
            saveDDNSConfigSuccessLiveData.postValue(false)
            showLoading.postValue(false)
        }
    }
}
