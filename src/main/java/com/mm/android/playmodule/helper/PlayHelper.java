package com.mm.android.playmodule.helper;

/**
 * Play constants.
 */
public class PlayHelper {
    /** The page a play request comes from. */
    public enum PlayDeviceType {
        preview_nav
    }
}
