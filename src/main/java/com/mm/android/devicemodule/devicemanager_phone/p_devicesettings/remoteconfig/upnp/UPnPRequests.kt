/*
 * Builds the UTF-8 JSON request bodies that the view model sends through the SDK to read and write
 * the device's UPnP config. Both builders return null, not an exception, when building or encoding
 * fails.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

import app.trace.MethodTrace

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject

class UPnPRequests {

    companion object {

        /**
         * Produces {"method":"configManager.getConfig","params":{"name":"UPnP"}}.
         */
        fun getConfigRequest(): ByteArray? {
            MethodTrace.B(110416)
            val json = JSONObject()
            try {
                json.put("method", "configManager.getConfig")
                val jsonParams = JSONObject()
                jsonParams.put("name", "UPnP")
                json.put("params", jsonParams)
            } catch (e: JSONException) {
                e.printStackTrace()
                MethodTrace.F(110416)
                return null
            }
            return try {
                val bytes = json.toString().toByteArray(charset("utf-8"))
                MethodTrace.F(110416)
                bytes
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                MethodTrace.F(110416)
                null
            }
        }

        /**
         * Copies params.table from status.json, the stored getConfig reply, and overwrites only
         * Enable, so all other fields go back to the device unchanged. A reply without params or
         * table makes getJSONObject throw JSONException, and null is returned.
         */
        fun setConfigRequest(status: UPnPStatus?): ByteArray? {
            MethodTrace.B(110417)
            val json = JSONObject()
            try {
                json.put("method", "configManager.setConfig")
                val jsonParams = JSONObject()
                jsonParams.put("name", "UPnP")
                val jsonTable = JSONObject(status?.json).getJSONObject("params").getJSONObject("table")
                jsonTable.put("Enable", status?.enabled)
                jsonParams.put("table", jsonTable)
                json.put("params", jsonParams)
            } catch (e: JSONException) {
                e.printStackTrace()
                MethodTrace.F(110417)
                return null
            }
            return try {
                val bytes = json.toString().toByteArray(charset("utf-8"))
                MethodTrace.F(110417)
                bytes
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                MethodTrace.F(110417)
                null
            }
        }
    }
}
