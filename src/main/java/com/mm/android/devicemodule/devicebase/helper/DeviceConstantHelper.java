package com.mm.android.devicemodule.devicebase.helper;

/**
 * Device constants shared by the device screens.
 */
public class DeviceConstantHelper {
    /** Which devices a device query returns. */
    public enum DeviceType {
        all
    }
}
