/*
 * Chooses a popup option for the device being added from the device model in AddDeviceModel and
 * shows it. showPopWindow does nothing for a null activity; otherwise it gets the type from
 * getPopWindowType and shows it through a new PopWindowFactory.
 */
package com.mm.android.deviceaddphone.popwindow

import android.app.Activity
import app.module.device.add.model.AddDeviceModel
import app.trace.MethodTrace
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

object ArcPopWindowHelper {

    @JvmStatic
    fun showPopWindow(act: Activity?) {
        MethodTrace.methodIn(37249)
        if(act == null){
            MethodTrace.methodOut(37249)
            return
        }
        val factory = PopWindowFactory()
        val type = getPopWindowType(act)
        factory.show(act,type)
        MethodTrace.methodOut(37249)
    }


    /**
     * A null activity yields OPTION4. Otherwise a model containing ARC5402 gives OPTION5 and any
     * other model gives OPTION1. The activity is only null-checked, and a null model is read as
     * the empty string.
     */
    @JvmStatic
    fun getPopWindowType(act: Activity?): PopWindowType {
        MethodTrace.methodIn(37253)
        var type = PopWindowType.OPTION4
        if (act == null) {
            MethodTrace.methodOut(37253)
            return type
        }
        val deviceInfo = AddDeviceModel.getAddDeviceInfo()
        val deviceModel = deviceInfo.deviceModel ?:""
        type = when {
            deviceModel.contains(AddDeviceModel.ARC5402) -> {
                PopWindowType.OPTION5
            }
            else -> {
                PopWindowType.OPTION1
            }
        }
        MethodTrace.methodOut(37253)
        return type
    }
}
