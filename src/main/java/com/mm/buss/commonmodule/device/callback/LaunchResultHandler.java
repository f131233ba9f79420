package com.mm.buss.commonmodule.device.callback;

import com.mm.buss.commonmodule.device.DeviceTask;

/**
 * The result callback of a device task, under the name the settings screen uses.
 */
public interface LaunchResultHandler extends DeviceTask.Listener {
}
