/*
 * Chooses a popup option for the device being added by matching its model from AddDeviceModel
 * against known model constants, then shows it. showPopWindow returns at once for a null activity;
 * otherwise it asks getPopWindowType for the type and hands it to a new PopWindowFactory. The
 * activity itself plays no part in the choice.
 */
package com.mm.android.deviceaddphone.popwindow

import android.app.Activity
import app.module.device.add.model.AddDeviceModel
import app.trace.MethodTrace
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory

object DevicePopWindowHelper {

    @JvmStatic
    fun showPopWindow(act: Activity?) {
        MethodTrace.methodIn(21703)
        if (act == null) {
            MethodTrace.methodOut(21703)
            return
        }
        val factory = PopWindowFactory()
        val type = getPopWindowType(act)
        factory.show(act, type)
        MethodTrace.methodOut(21703)
    }


    /**
     * A null activity returns the OPTION4 default before the add-device info is read. A null
     * device model is treated as the empty string, so the same contains checks apply to it.
     */
    @JvmStatic
    fun getPopWindowType(act: Activity?): PopWindowFactory.PopWindowType {
        MethodTrace.methodIn(21704)
        var popWindowType = PopWindowFactory.PopWindowType.OPTION4
        if (act == null) {
            MethodTrace.methodOut(21704)
            return popWindowType
        }
        val deviceInfo = AddDeviceModel.getAddDeviceInfo()
        val deviceModel = deviceInfo.deviceModel ?: ""
        // Branches are tested in order and the first substring match wins. Eleven constants map to
        // OPTION4, while ARC3000H, IPC_F46FP and IPC_F26F map to OPTION5, so a model containing
        // both an earlier and a later constant takes the earlier branch. Any model that matches
        // none of them falls to OPTION3.
        popWindowType = when {
            deviceModel.contains(AddDeviceModel.L26) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.IPC_L46_W452AD) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.C26) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.DOORBELL) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.BELLRING) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.DB) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.DB6I) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.DS) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.CODE_IPC_C26E) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.CODE_IPC_L26) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.CODE_ADC2W) -> {
                PopWindowFactory.PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.ARC3000H) -> {
                PopWindowFactory.PopWindowType.OPTION5
            }
            deviceModel.contains(AddDeviceModel.IPC_F46FP) -> {
                PopWindowFactory.PopWindowType.OPTION5
            }
            deviceModel.contains(AddDeviceModel.IPC_F26F) -> {
                PopWindowFactory.PopWindowType.OPTION5
            }
            else -> {
                PopWindowFactory.PopWindowType.OPTION3
            }
        }
        MethodTrace.methodOut(21704)
        return popWindowType
    }
}
