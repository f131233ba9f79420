/*
 * Pairs the UPnP Enable flag with the raw getConfig reply that setConfigRequest edits.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

class UPnPStatus {
    var enabled: Boolean = false
    lateinit var json: String
}
