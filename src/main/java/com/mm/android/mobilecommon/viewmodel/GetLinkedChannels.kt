package com.mm.android.mobilecommon.viewmodel

import app.trace.MethodTrace
import com.mm.android.mobilecommon.entity.LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import kotlinx.coroutines.u0
import kotlinx.coroutines.withContext

/**
 * 功能描述: 获取关联通道，并跳转到设备管理列表
 *
 */
internal suspend fun DDNSConfigViewModel.getLinkedChannels(device: Device) {

    MethodTrace.begin(63536)
    showLoading.postValue(true)
    val linkedList = ArrayList<LinkedChanelBeans>()
    withContext(u0.b()) {
        // Filled in place inside withContext; the split below starts only after loading returns.
        device.loadLinkedChannels(linkedList)
    }
    val linked = ArrayList<LinkedChanelBeans>()
    val unLinked = ArrayList<LinkedChanelBeans>()
    // Enabled channels go under "data" and disabled ones under "unLinked"; an empty load sends two
    // empty lists.
    for (linkedChanel in linkedList) {
        if (linkedChanel.DeviceInfo.Enable) {
            linked.add(linkedChanel)
        } else {
            unLinked.add(linkedChanel)
        }
    }

    val postcard = c.a.a.a.c.a.c().a("/DeviceModule/activity/DeviceManagerListActivity")
    postcard.U("from", "device_add")
    postcard.S("data", linked)
    postcard.S("unLinked", unLinked)
    postcard.S("device", device.cloudDevice)
    postcard.A()

    MethodTrace.end(63536)
}
