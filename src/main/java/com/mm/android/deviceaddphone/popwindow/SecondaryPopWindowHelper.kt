/*
 * Chooses the option for a follow-up popup from the device model in AddDeviceModel and shows it.
 * showPopWindow returns for a null activity; otherwise it shows the type from getPopWindowType
 * through a new PopWindowFactory.
 */
package com.mm.android.deviceaddphone.popwindow

import android.app.Activity
import app.module.device.add.model.AddDeviceModel
import app.trace.MethodTrace
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

object SecondaryPopWindowHelper {

    @JvmStatic
    fun showPopWindow(act: Activity?) {
        MethodTrace.methodIn(33548)
        if(act == null){
            MethodTrace.methodOut(33548)
            return
        }
        val factory = PopWindowFactory()
        val type = getPopWindowType(act)
        factory.show(act,type)
        MethodTrace.methodOut(33548)
    }


    /**
     * A null activity returns OPTION4 at once; otherwise the device model is read, with null read
     * as the empty string.
     */
    @JvmStatic
    fun getPopWindowType(act: Activity?): PopWindowType {
        MethodTrace.methodIn(33550)
        var type = PopWindowType.OPTION4
        if (act == null) {
            MethodTrace.methodOut(33550)
            return type
        }
        val deviceInfo = AddDeviceModel.getAddDeviceInfo()
        val deviceModel = deviceInfo.deviceModel ?:""
        // First matching substring wins: ARC3000H, IPC_F26F and IPC_F46FP give OPTION6, ARC5402
        // gives OPTION11, and the three SAV849 constants and ASC give OPTION4. Any other model
        // falls to OPTION2, so these models get a different option here than in
        // DevicePopWindowHelper.
        type = when{
            deviceModel.contains(AddDeviceModel.ARC3000H)->{
                PopWindowType.OPTION6
            }
            deviceModel.contains(AddDeviceModel.IPC_F26F)->{
                PopWindowType.OPTION6
            }
            deviceModel.contains(AddDeviceModel.IPC_F46FP)->{
                PopWindowType.OPTION6
            }
            deviceModel.contains(AddDeviceModel.ARC5402)->{
                PopWindowType.OPTION11
            }
            deviceModel.contains(AddDeviceModel.DH_HY_SAV849HA_E)->{
                PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.DHI_HY_SAV849HAP_E)->{
                PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.DHI_HY_SAV849HAN_E)->{
                PopWindowType.OPTION4
            }
            deviceModel.contains(AddDeviceModel.ASC)->{
                PopWindowType.OPTION4
            }
            else->{
                PopWindowType.OPTION2
            }
        }
        MethodTrace.methodOut(33550)
        return type
    }
}
