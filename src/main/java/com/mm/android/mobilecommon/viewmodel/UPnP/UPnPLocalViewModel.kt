/*
 * Reads, changes and checks a device's UPnP settings through its local login handle, and reports
 * results through LiveData fields of the base view model. Reads go through getDevConfig, which
 * fetches the "UPnP" config text and parses it into a CFG_UPNP_INFO. Both setters reuse the cached
 * mLocalUPnPConfig object when there is one, change its flags and send it back with setDevConfig.
 * queryDeviceStateUpnp compares the device's live port-map status against the same table entry the
 * setters keep enabled. A login handle of 0 skips all device calls.
 */
package com.mm.android.mobilecommon.viewmodel.UPnP

import androidx.lifecycle.viewModelScope

import app.trace.MethodTrace
import app.provider.ProviderLocator

import com.company.NetSDK.CFG_UPNP_INFO
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_GET_UPNPSTATUS_INFO
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.widget.combinebitmap.helper.ThreadPool

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UPnPLocalViewModel : BaseUPnPViewModel() {

    /**
     * Runs the read on Dispatchers.IO inside viewModelScope, so clearing the view model cancels
     * it.
     */
    override fun getUPnPStatus(device: Device) {
        MethodTrace.begin(74914)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val loginData = LoginModule.instance().getLoginHandle(device)
                LogUtil.d("V1.99.201", "loginHandle.handle = ${loginData.handle}")
                // With a zero handle nothing is posted and observers keep the old value. A failed
                // read posts null, which makes the setters read again.
                if (loginData.handle != 0L) {
                    val stInfo = CFG_UPNP_INFO(16)
                    val value = getDevConfig(
                        "UPnP",
                        stInfo,
                        loginData.handle,
                        -1,
                        1024 * 1024 * 2
                    )
                    LogUtil.d("V1.99.201", "getUPnPStatus stInfo = $stInfo")
                    if (value) {
                        mLocalUPnPConfig.postValue(stInfo)
                    } else {
                        mLocalUPnPConfig.postValue(null)
                    }
                }
            }
        }
        // The trace ends as soon as the coroutine is launched, before the read finishes.
        MethodTrace.end(74914)
    }

    override fun setUPnPStatus(device: Device?, wantUPnPOpen: Boolean) {
        MethodTrace.begin(74919)
        // The event is reported before the null check, so it is sent even when device is null.
        DHPerformanceEngine.uploadEventReport(ProviderLocator.getAppProvider().appContext, DHPerformanceEngine.EventID.local_device_add_upnp.toString())
        device?.let {
            // Loading is switched off on every path once the IO block returns, but
            // mUPnPStatusResult is posted only when the write succeeds.
            showLoading.postValue(true)
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    val loginData = LoginModule.instance().getLoginHandle(it)
                    if (loginData.handle != 0L) {
                        // This is the same object the LiveData holds, so the flag changes below
                        // also change the cached config without a new post.
                        var stInfo = mLocalUPnPConfig.value
                        if (stInfo == null) {
                            // Read here, as getUPnPStatus would post its result only after this
                            // line; a failed read leaves stInfo null.
                            stInfo = CFG_UPNP_INFO(16).takeIf { info ->
                                getDevConfig("UPnP", info, loginData.handle, -1, 1024 * 1024 * 2)
                            }
                        }
                        stInfo?.run {
                            this.bEnable = wantUPnPOpen

                            // Disabling clears only the global flag and leaves each table entry's
                            // flag as it was.
                            if (this.bEnable) {
                                // Keeps only the entry with service type 1 and inner port 37777
                                // enabled. For entries (1, 37777) and (2, 80), the first becomes
                                // true and the second false.
                                for (index in this.pstuMapTable.indices) {
                                    this.pstuMapTable[index].bEnable =
                                        this.pstuMapTable[index].emServiceType == 1 && this.pstuMapTable[index].nInnerPort == 37777
                                }
                            }
                            setDevConfig(
                                "UPnP",
                                this,
                                loginData.handle,
                                -1,
                                1024 * 1024 * 2
                            )
                        } ?: false
                    } else {
                        // No login handle counts as a failure, so no result is posted.
                        false
                    }
                }

                if (result) {
                    mUPnPStatusResult.postValue(wantUPnPOpen)
                }
                showLoading.postValue(false)
            }
        }
        MethodTrace.end(74919)
    }

    override fun setUPnPStatusAsync(device: Device?, wantUPnPOpen: Boolean) {
        MethodTrace.begin(74921)
        device?.let {
            // Runs on the shared ThreadPool instead of a coroutine, with no loading state and no
            // result post. The return value of setDevConfig is not used.
            ThreadPool.getInstance().execute {
                MethodTrace.begin(66022)
                val loginData = LoginModule.instance().getLoginHandle(it)
                if (loginData.handle != 0L) {
                    // A fresh read happens only when nothing is cached. If that read fails, nothing
                    // is sent, so the device keeps its own config.
                    var stInfo = mLocalUPnPConfig.value
                    if (stInfo == null) {
                        stInfo = CFG_UPNP_INFO(16)
                        if (!getDevConfig(
                            "UPnP",
                            stInfo,
                            loginData.handle,
                            -1,
                            1024 * 1024 * 2
                        )) {
                            // Ends the inner trace before the early return so that each begin
                            // still has a matching end.
                            MethodTrace.end(66022)
                            return@execute
                        }
                    }

                    stInfo.bEnable = wantUPnPOpen
                    LogUtil.d("V1.99.201", "setUPnPStatusAsync stInfo = $stInfo")
                    // Applies the same entry filter as setUPnPStatus.
                    if (wantUPnPOpen) {
                        for (index in stInfo.pstuMapTable.indices) {
                            stInfo.pstuMapTable[index].bEnable =
                                stInfo.pstuMapTable[index].emServiceType == 1 && stInfo.pstuMapTable[index].nInnerPort == 37777
                        }
                    }
                    setDevConfig(
                        "UPnP",
                        stInfo,
                        loginData.handle,
                        -1,
                        1024 * 1024 * 2
                    )
                }
                MethodTrace.end(66022)
            }
        }
        MethodTrace.end(74921)
    }

    // Mapping counts as successful only if the entry with service type 1 and inner port 37777 is mapped
    override fun queryDeviceStateUpnp(device: Device, info:CFG_UPNP_INFO?) {
        MethodTrace.begin(74933)
        // Unlike the other methods, this lookup and the query below run on the caller's thread.
        val loginData = LoginModule.instance().getLoginHandle(device)
        if (loginData.handle != 0L) {
            val upnpInfo = NET_GET_UPNPSTATUS_INFO(16)
            // If the query fails, nothing is posted, and observers of mMapSuccess keep their last
            // value.
            if (INetSDK.QueryDevState(
                    loginData.handle,
                    5503,
                    upnpInfo,
                    5000
                )
            ) {

                // Any overall status other than 1 posts false without looking at the table.
                var canQueryUPnP = upnpInfo.emStatus == 1
                if (canQueryUPnP) {
                    var index = -1
                    info?.pstuMapTable?.run {
                        for (i in this.indices) {
                            if (this[i].emServiceType == 1 && this[i].nInnerPort == 37777) {
                                index = i
                                break
                            }
                        }
                    }
                    // Uses the entry's position in info's table as the index into
                    // pemPortMapStatus. If the entry is at index 2 and pemPortMapStatus[2] is 1,
                    // the result is true. A null info, no matching entry or a too-short status
                    // array gives false.
                    canQueryUPnP =
                        (index != -1 && index < upnpInfo.pemPortMapStatus.size && upnpInfo.pemPortMapStatus[index] == 1)
                }
                mMapSuccess.postValue(canQueryUPnP)
            }
        }
        MethodTrace.end(74933)
    }

    /**
     * Returns true only when the fetch and the parse both succeed, and fills cmdObject in place.
     * On failure cmdObject may be left unchanged or partly filled. Each call allocates a new
     * buffer of bufferSize chars, which is 2,097,152 chars for the callers here.
     */
    fun getDevConfig(
        strCmd: String,
        cmdObject: Any,
        handle: Long,
        channel: Int,
        bufferSize: Int
    ): Boolean {
        MethodTrace.begin(74929)
        var bRet = false
        val source =
            CharArray(bufferSize)
        if (INetSDK.GetNewDevConfig(
                handle,
                strCmd,
                channel,
                source,
                bufferSize,
                0,
                10000
            )
        ) {
            if (INetSDK.ParseData(strCmd, source, cmdObject, null)) {
                bRet = true
            } else {
                LogUtil.d("Parse $strCmd Config Failed!")
            }
        } else {
            LogUtil.d("Get$strCmd Config Failed!")
        }
        MethodTrace.end(74929)
        return bRet
    }

    /**
     * Serializes cmdObject into a zeroed buffer with PacketData, then sends it with
     * SetNewDevConfig. Returns true only when both steps succeed and logs which step failed
     * otherwise.
     */
    fun setDevConfig(
        strCmd: String,
        cmdObject: Any?,
        handle: Long,
        channel: Int,
        bufferSize: Int
    ): Boolean {
        MethodTrace.begin(74925)
        var bRet = false
        val source =
            CharArray(bufferSize)
        for (i in 0 until bufferSize) {
            source[i] = 0.toChar()
        }
        if (INetSDK.PacketData(strCmd, cmdObject, source, bufferSize)) {
            if (INetSDK.SetNewDevConfig(
                    handle,
                    strCmd,
                    channel,
                    source,
                    bufferSize,
                    0,
                    0,
                    10000
                )
            ) {
                bRet = true
            } else {
                LogUtil.d("Set $strCmd Config Failed!")
            }
        } else {
            LogUtil.d("Packet $strCmd Config Failed!")
        }
        MethodTrace.end(74925)
        return bRet
    }
}
