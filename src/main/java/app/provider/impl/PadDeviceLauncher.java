/*
 * Starts a DeviceTask for the given listener and password, with the fixed type Pad and no execute
 * arguments; strType is not passed on.
 */
package app.provider.impl;

import app.trace.MethodTrace;

import com.mm.buss.commonmodule.device.DeviceTask;

public class PadDeviceLauncher {
    public static void launchPadTask(DeviceTask.Listener listener, String password, String strType) {
        MethodTrace.begin(506);
        new DeviceTask(listener, password, "Pad").execute(new String[0]);
        MethodTrace.end(506);
    }
}
