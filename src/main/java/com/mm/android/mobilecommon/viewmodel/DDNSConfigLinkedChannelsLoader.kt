package com.mm.android.mobilecommon.viewmodel

import app.provider.ProviderLocator
import com.mm.android.mobilecommon.entity.LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException

internal class DDNSConfigLinkedChannelsLoader(
    private val model: DDNSConfigViewModel,
    private val device: Device,
    private val linkedChannels: ArrayList<LinkedChanelBeans>,
) {
    /**
     * Runs in the caller's context, with no dispatcher switch. Results are appended, so entries
     * already in linkedChannels are kept.
     */
    suspend fun load() {
        // A BusinessException leaves the list unchanged, and loading is still hidden. A null
        // result counts as empty.
        try {
            val linkedChannelList: List<LinkedChanelBeans> =
                ProviderLocator.getSaasProvider().getLinkedChannels(device.cloudDevice?.userName, device.cloudDevice?.passWord, device.cloudDevice?.sn, 30000) ?: ArrayList()
            linkedChannels.addAll(linkedChannelList)

        } catch (e: BusinessException) {
        }
        model.showLoading.postValue(false)
    }
}
