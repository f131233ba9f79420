package com.mm.android.mobilecommon.viewmodel

import app.trace.MethodTrace
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_DDNS_INFO
import com.mm.android.DMSSHD.R
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.StringUtility
import kotlinx.coroutines.u0
import kotlinx.coroutines.withContext

/**
 * 功能描述: 写入配置文件
 *
 */
internal suspend fun DDNSConfigViewModel.setDDNSConfig(device: Device, alias: String, isOpen: Boolean,
                                              domain: String, username: String, password: String, keepTime: String) {
    MethodTrace.begin(60718)
    showLoading.postValue(true)
    withContext(u0.b()) {
        MethodTrace.begin(64046)
        val loginHandle = LoginModule.instance().getLoginHandle(device)
        // A zero handle counts as no login: the device is not contacted and the save reports
        // failure.
        if (loginHandle.handle != 0L) {
            val ddnsInfo = NET_DDNS_INFO()
            var ret = INetSDK.GetConfig(loginHandle.handle, 1703, -1, ddnsInfo, 15000, null)
            if (ret) {
                var lastIndex = -1
                // Matches on alias or server type; if several entries match, the last one is
                // edited.
                for ((index, ddnsServer) in ddnsInfo.stuDdnsServer.withIndex()) {
                    if (alias == StringUtility.byteArray2String(ddnsServer.szAlias) || alias == StringUtility.byteArray2String(ddnsServer.szServerType)) {
                        lastIndex = index
                    }
                }
                if (lastIndex != -1) {
                    val ddnsServerInfo = ddnsInfo.stuDdnsServer
                    if (ddnsServerInfo.size > lastIndex) {
                        ddnsServerInfo[lastIndex].apply {
                            bEnable = isOpen
                            // 先清空旧值，避免新值较短时残留旧内容
                            szDomainName.fill(0)
                            System.arraycopy(domain.toByteArray(), 0, szDomainName, 0, domain.toByteArray().size)
                            szUserName.fill(0)
                            System.arraycopy(username.toByteArray(), 0, szUserName, 0, username.toByteArray().size)
                            szUserPsw.fill(0)
                            System.arraycopy(password.toByteArray(), 0, szUserPsw, 0, password.toByteArray().size)
                            // Empty keepTime gives 0; otherwise the value is multiplied by 60, so
                            // "5" becomes 300.
                            dwAlivePeriod = if (keepTime.isEmpty()) 0 else keepTime.toInt() * 60
                        }
                    }
                }
                // Written back even when no entry matched; the fetched config is then sent
                // unchanged.
                ret = INetSDK.SetConfig(loginHandle.handle, 1703, -1, ddnsInfo, 15000, null, null)
                if (ret) {
                    // The local copy is saved only after the device accepts the new config.
                    saveDDNSConfigToDB(device, ddnsInfo, true)
                    toastTip.postValue(R.string.emap_save_success)
                    saveDDNSConfigSuccessLiveData.postValue(true)
                } else {
                    toastTip.postValue(R.string.emap_save_failed)
                    saveDDNSConfigSuccessLiveData.postValue(false)
                }
            }
        } else {
            toastTip.postValue(R.string.emap_save_failed)
            saveDDNSConfigSuccessLiveData.postValue(false)
        }
        // Cleared on every path, including a failed GetConfig.
        showLoading.postValue(false)
        MethodTrace.end(64046)
    }

    MethodTrace.end(60718)
}
