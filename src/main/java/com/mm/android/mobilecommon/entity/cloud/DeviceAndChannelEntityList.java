/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.mm.android.mobilecommon.entity.cloud;

public class DeviceAndChannelEntityList {
}
