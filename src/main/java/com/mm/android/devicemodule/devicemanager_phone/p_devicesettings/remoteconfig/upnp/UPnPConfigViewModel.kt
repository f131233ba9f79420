/*
 * Reads and writes a device's UPnP enable flag through the network SDK, publishing progress,
 * results and errors as LiveData. getUPnPStatus fetches the config on the IO dispatcher, keeps the
 * raw JSON reply in a UPnPStatus and extracts Enable. setUPnPStatus sends that same object back,
 * with enabled already changed by the caller, through UPnPRequests.setConfigRequest. Both need a
 * nonzero login handle, and the set path relies on json holding a prior get reply. Updates use
 * postValue because they come from background threads.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.company.NetSDK.INetSDK
import com.mm.android.DMSSHD.R
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.StringUtility

import app.trace.MethodTrace

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class UPnPConfigViewModel : ViewModel() {

    init {
        MethodTrace.B(114774)
    }

    /**
     * Only setUPnPStatus posts true; getUPnPStatus only ever posts false.
     */
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries a string resource id, not text.
     */
    val toastTip: MutableLiveData<Int> = MutableLiveData()
    /**
     * Gets a new object after each successful get, and the caller's own object after every set
     * attempt, successful or not.
     */
    val status: MutableLiveData<UPnPStatus> = MutableLiveData()

    init {
        MethodTrace.F(114774)
    }

    /**
     * upnpStatus is expected to come from getUPnPStatus, with enabled already set to the wanted
     * value. When the login handle is 0, loading is hidden and the failure toast is posted.
     */
    fun setUPnPStatus(device: Device, upnpStatus: UPnPStatus?) {
        MethodTrace.B(114773)
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO){
                val loginHandle = LoginModule.instance().getLoginHandle(device)
                if (loginHandle.handle != 0L) {
                    val cmdData = UPnPRequests.setConfigRequest(upnpStatus)
                    // A 10240-byte reply buffer; the set path ignores its contents and checks only
                    // the returned flag.
                    val obResult = ByteArray(1024 * 10)
                    val bSucceed = INetSDK.TransmitInfoForWeb(loginHandle.handle, cmdData, obResult, 10000)
                    if (!bSucceed) {
                        val hexErrCode = INetSDK.GetLastError() and 0xffff
                        LogHelper.d("V1.99.201", "setUPnPStatus error = $hexErrCode", null)
                        showLoading.postValue(false)
                        toastTip.postValue(R.string.device_function_control_failed)
                        // Restore the previous state after a failed update
                        upnpStatus?.let{
                            // it and upnpStatus are the same object, so the caller's instance is
                            // changed in place too.
                            upnpStatus.enabled = !it.enabled
                        }
                        // Posts the flipped-back object so an observer can reset its toggle to the
                        // value before the attempt.
                        status.postValue(upnpStatus)
                        return@withContext
                    }
                    showLoading.postValue(false)
                    // The posted object already holds the new value, so no refetch is done.
                    status.postValue(upnpStatus)
                } else {
                    showLoading.postValue(false)
                    toastTip.postValue(R.string.device_function_control_failed)
                }
            }
        }
        MethodTrace.F(114773)
    }

    fun getUPnPStatus(device: Device) {
        MethodTrace.B(114771)
        viewModelScope.launch{
            withContext(Dispatchers.IO) {
                val loginHandle = LoginModule.instance().getLoginHandle(device)
                // With a zero handle nothing is posted at all.
                if (loginHandle.handle != 0L) {
                    val cmdData = UPnPRequests.getConfigRequest()
                    val obResult = ByteArray(1024 * 10)
                    val bSucceed = INetSDK.TransmitInfoForWeb(loginHandle.handle, cmdData, obResult, 10000)
                    val json = StringUtility.byteArray2String(obResult)
                    if (!bSucceed) {
                        val hexErrCode = INetSDK.GetLastError() and 0xffff
                        LogHelper.d("V1.99.201", "getUPnPStatus error = $hexErrCode", null)
                        showLoading.postValue(false)
                        // Failure only hides loading; unlike setUPnPStatus, no toast or status is
                        // posted.
                        return@withContext
                    }
                    // The whole reply is kept so setConfigRequest can send back the full table
                    // with only Enable changed.
                    val uPnPStatus = UPnPStatus()
                    uPnPStatus.json = json
                    uPnPStatus.enabled = json.parseEnable()
                    status.postValue(uPnPStatus)
                    LogHelper.d("V1.99.201", "getUPnPStatus success = $json", null)
                    showLoading.postValue(false)
                }
            }
        }
        MethodTrace.F(114771)
    }

    /**
     * Expects {"params":{"table":{"Enable":true}}}; a missing key, a non-boolean Enable or
     * malformed text throws inside the try and yields false, so a parse problem reads as disabled.
     */
    private fun String.parseEnable(): Boolean {
        MethodTrace.B(114772)
        try {
            val jsonObject = JSONObject(this).getJSONObject("params")
            if (jsonObject != null) {
                val tableObject = jsonObject.getJSONObject("table")
                if (tableObject != null) {
                    val enable = tableObject.getBoolean("Enable")
                    MethodTrace.F(114772)
                    return enable
                }
            }
            MethodTrace.F(114772)
            return false
        } catch (e: Exception) {
            MethodTrace.F(114772)
            return false
        }
    }
}
