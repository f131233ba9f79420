/*
 * Declares an empty class: no fields, methods or explicit constructors.
 */
package com.mm.android.mobilecommon.entity.stream;

public class DeviceStreamConfigReq {
}
