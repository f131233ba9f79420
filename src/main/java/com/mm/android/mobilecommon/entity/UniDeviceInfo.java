/*
 * Declares only a nested enum Share with a single constant, ShareFunctions.
 */
package com.mm.android.mobilecommon.entity;

public class UniDeviceInfo {
    public enum Share {
        ShareFunctions
    }
}
