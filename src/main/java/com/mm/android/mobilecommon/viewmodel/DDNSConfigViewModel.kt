/*
 * Reads and writes a device's DDNS server entries and keeps one entry per device in the local
 * database. Progress, toasts and results go out through LiveData for a screen to observe. Devices
 * whose id is at least 1000000 go through the SaaS provider. Other devices use the login handle
 * from LoginModule and are read and written as a whole NET_DDNS_INFO struct with INetSDK.GetConfig
 * and SetConfig. Blocking calls run on Dispatchers.IO inside viewModelScope, LiveData is updated
 * with postValue from those threads, and callbacks move back to Dispatchers.Main. Successful reads
 * and writes end in a saveDDNSConfigToDB call that keeps only the first enabled entry.
 */
package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.provider.ProviderLocator
import app.trace.MethodTrace

import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_DDNS_INFO
import com.company.NetSDK.SDK_DDNS_SERVER_CFG
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.DMSSHD.R
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.entity.LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.StringUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DDNSConfigViewModel : ViewModel {
    /**
     * Posted true when a request starts and false when it ends. It is posted from background
     * threads, so observers see the value later on the main thread.
     */
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id, either R.string.emap_save_success or R.string.emap_save_failed,
     * for the screen to show after a save.
     */
    val toastTip = MutableLiveData<Int>()

    val ddnsConfigListLiveData = MutableLiveData<ArrayList<DDNSConfig>>()

    /**
     * True after a save is accepted by the device or service. False when it is rejected or there
     * is no login handle.
     */
    val saveDDNSConfigSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the first stored DDNS entry for the device, or null when none is stored. Set only by
     * queryDDNSConfigFromDB.
     */
    val queryDDNSConfigLiveData = MutableLiveData<DDNSConfig?>()

    constructor() : super() {
        MethodTrace.enter(63088)
        MethodTrace.exit(63088)
    }

    /**
     * Does nothing unless both the device and its cloudDevice are set. Otherwise it loads the
     * linked channels with the cloud device's credentials and a 30000 timeout, then splits them by
     * DeviceInfo.Enable. It opens DeviceManagerListActivity with the enabled channels as "data",
     * the rest as "unLinked" and the cloud device as "device".
     */
    fun getLinkedChannels(device: Device?) {
        MethodTrace.enter(63087)
        if (device != null && device.cloudDevice != null) {
            viewModelScope.launch {
                MethodTrace.begin(63536)
                showLoading.postValue(true)
                val linkedList = ArrayList<LinkedChanelBeans>()
                withContext(Dispatchers.IO) {
                    // A BusinessException leaves the list empty, and loading is still hidden. A
                    // null result counts as empty.
                    try {
                        val linkedChannelList: List<LinkedChanelBeans> =
                            ProviderLocator.getSaasProvider().getLinkedChannels(device.cloudDevice?.userName, device.cloudDevice?.passWord, device.cloudDevice?.sn, 30000) ?: ArrayList()
                        linkedList.addAll(linkedChannelList)
                    } catch (e: BusinessException) {
                    }
                    showLoading.postValue(false)
                }
                // Runs after withContext returns, back on viewModelScope's main dispatcher, so
                // navigation starts from the main thread. If the fetch is empty or fails, the
                // screen still opens with two empty lists.
                val linked = ArrayList<LinkedChanelBeans>()
                val unLinked = ArrayList<LinkedChanelBeans>()
                for (linkedChanel in linkedList) {
                    if (linkedChanel.DeviceInfo.Enable) {
                        linked.add(linkedChanel)
                    } else {
                        unLinked.add(linkedChanel)
                    }
                }
                ARouter.getInstance().build("/DeviceModule/activity/DeviceManagerListActivity")
                    .withString("from", "device_add")
                    .withSerializable("data", linked)
                    .withSerializable("unLinked", unLinked)
                    .withSerializable("device", device.cloudDevice)
                    .navigation()
                MethodTrace.end(63536)
            }
            MethodTrace.exit(63087)
            return
        }
        MethodTrace.exit(63087)
    }

    /**
     * Reads the stored entries for the device on IO and posts the first one. It posts null when
     * the query gives null or an empty list. A null device posts nothing at all.
     */
    fun queryDDNSConfigFromDB(device: Device?) {
        MethodTrace.enter(63086)
        device?.run {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    MethodTrace.begin(59801)
                    val ddnsConfigList = DeviceManager.instance().queryDDNSConfigByDevice(device)
                    if (!ddnsConfigList.isNullOrEmpty()) {
                        queryDDNSConfigLiveData.postValue(ddnsConfigList[0])
                    } else {
                        queryDDNSConfigLiveData.postValue(null)
                    }
                    MethodTrace.end(59801)
                }
            }
            MethodTrace.exit(63086)
        } ?: let {
            MethodTrace.exit(63086)
        }
    }

    /**
     * Write path for devices with id at least 1000000, called only from setDDNSConfig. It builds
     * one DDNSConfig from the form fields, sends it through the SaaS provider with the device name
     * and password, and stores it locally. It then re-reads the list through getDDNSConfig and
     * reports success only when that re-read calls back.
     */
    private fun setDDNSConfigFromNet(
        device: Device?,
        alias: String,
        address: String,
        enableStatus: Boolean,
        domain: String,
        username: String,
        password: String,
        keepTime: String,
        serverType: String?
    ) {
        MethodTrace.enter(63085)
        device?.run {
            showLoading.postValue(true)
            viewModelScope.launch {
                // The device call blocks, so it runs on the IO dispatcher
                withContext(Dispatchers.IO) {
                    try {
                        val config = DDNSConfig()
                        config.setDeviceId(device.ip)
                        config.setAlias(alias)
                        config.setAddress(address)
                        // The flag is stored as 1 or 0, which the list overload of
                        // saveDDNSConfigToDB checks with enable == 1.
                        config.setEnable(if (enableStatus) 1 else 0)
                        config.setDomain(domain)
                        config.setUsername(username)
                        config.setPassword(password)
                        // An empty keep time is stored as 0
                        config.setKeepTime(if (keepTime.isEmpty()) 0L else keepTime.toLong())
                        // The ninth argument is the entry's protocol type.
                        config.setType(serverType ?: "")
                        ProviderLocator.getSaasProvider().setDDNSConfig(device.deviceName, device.passWord, config, 15000)
                        val list = ArrayList<DDNSConfig>()
                        list.add(config)
                        // Saves this single entry when enable is 1. Otherwise the device's stored
                        // entry is deleted.
                        saveDDNSConfigToDB(device, list)
                        // This device's id is at least 1000000, so getDDNSConfig takes the
                        // provider path. The refreshed list is ignored, and the callback posts
                        // success whether it receives a list or null.
                        getDDNSConfig(device) { _: ArrayList<DDNSConfig>? ->
                            toastTip.postValue(R.string.emap_save_success)
                            saveDDNSConfigSuccessLiveData.postValue(true)
                            showLoading.postValue(false)
                        }
                    } catch (e: BusinessException) {
                        toastTip.postValue(R.string.emap_save_failed)
                        saveDDNSConfigSuccessLiveData.postValue(false)
                        showLoading.postValue(false)
                    }
                }
            }
            MethodTrace.exit(63085)
        } ?: let {
            MethodTrace.exit(63085)
        }
    }

    /**
     * Runs on an IO thread, and scope is the caller's withContext scope, so the callbacks launched
     * on Main are children of it. A zero login handle or a failed GetConfig calls back with null.
     * On success, each returned server entry becomes a DDNSConfig and is filtered as below. The
     * raw, unfiltered struct goes to saveDDNSConfigToDB.
     */
    private fun getDDNSConfigFromDevice(
        scope: CoroutineScope,
        device: Device,
        callback: ((ArrayList<DDNSConfig>?) -> Unit)?
    ) {
        MethodTrace.enter(45103)
        val loginHandle = LoginModule.instance().getLoginHandle(device)
        if (loginHandle.handle != 0L) {
            val netDDNSInfo = NET_DDNS_INFO()
            val result =
                INetSDK.GetConfig(loginHandle.handle, 1703, -1, netDDNSInfo, 15000, null)
            val ddnsList = ArrayList<DDNSConfig>()
            if (result) {
                netDDNSInfo.stuDdnsServer?.forEach { sdkDdnsServerCfg ->
                    val ddnsConfig = DDNSConfig()
                    ddnsConfig.type =
                        StringUtility.byteArray2String(sdkDdnsServerCfg?.szServerType)
                    ddnsConfig.alias =
                        StringUtility.byteArray2String(sdkDdnsServerCfg?.szAlias)
                    ddnsConfig.enable =
                        if (sdkDdnsServerCfg != null && sdkDdnsServerCfg.bEnable) 1 else 0
                    ddnsConfig.address =
                        StringUtility.byteArray2String(sdkDdnsServerCfg?.szServerIp)
                    ddnsConfig.domain =
                        StringUtility.byteArray2String(sdkDdnsServerCfg?.szDomainName)
                    ddnsConfig.username =
                        StringUtility.byteArray2String(sdkDdnsServerCfg?.szUserName)
                    ddnsConfig.password =
                        StringUtility.byteArray2String(sdkDdnsServerCfg?.szUserPsw)
                    // dwAlivePeriod is read as seconds and shown in minutes with integer division,
                    // so 300 gives 5 and 90 gives 1. setDDNSConfig multiplies by 60 on the way
                    // back.
                    ddnsConfig.keepTime =
                        (sdkDdnsServerCfg?.dwAlivePeriod?.toLong() ?: 0L) / 60
                    // Entries without alias are kept only when they have a type and are not a built-in DDNS server
                    if (!(ddnsConfig.alias.isNotEmpty()
                            || ddnsConfig.type.isNotEmpty() && !ddnsConfig.address.contains("acme", true) && !ddnsConfig.address.contains("quick", true))
                    ) {
                        // Skips only this entry and continues with the next. An entry with an
                        // empty alias, a non-empty type and an address containing "Quick" in any
                        // case is dropped, while the same entry with any alias is kept.
                        return@forEach
                    }
                    ddnsList.add(ddnsConfig)
                }
                // Saves from the whole struct, so the stored entry can be one that the filter
                // above dropped from the callback list.
                saveDDNSConfigToDB(device, netDDNSInfo, true)
                scope.launch(Dispatchers.Main) {
                    MethodTrace.enter(72459)
                    callback?.invoke(ddnsList)
                    MethodTrace.exit(72459)
                }
            } else {
                scope.launch(Dispatchers.Main) {
                    MethodTrace.enter(65295)
                    callback?.invoke(null)
                    MethodTrace.exit(65295)
                }
            }
        } else {
            scope.launch(Dispatchers.Main) {
                MethodTrace.enter(81397)
                callback?.invoke(null)
                MethodTrace.exit(81397)
            }
        }
        // Posted whether or not the read succeeded.
        showLoading.postValue(false)
        MethodTrace.exit(45103)
    }

    /**
     * Read path for devices with id at least 1000000. It fetches the list from the provider with
     * the device's ip, name and password and a 15000 timeout, then filters it. It stores the first
     * enabled entry and hands the filtered list to the callback on Main. A BusinessException hands
     * null instead.
     */
    private fun getDDNSConfigListFromNet(
        device: Device?,
        callback: ((ArrayList<DDNSConfig>?) -> Unit)? = null
    ) {
        MethodTrace.enter(63081)
        device?.run {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val responseList: List<DDNSConfig> = ProviderLocator.getSaasProvider().getDdnsConfigList(device.ip, device.deviceName, device.passWord, 15000)
                        // Entries without alias are kept only when they have a type and are not a
                        // built-in DDNS server, the same rule as the device path.
                        val result = responseList.filter { data ->
                            !data.alias.isNullOrEmpty() ||
                                    (!data.type.isNullOrEmpty() &&
                                            !(data.address.orEmpty().contains("acme", true) || data.address.orEmpty().contains("quick", true)))
                        }.let { ArrayList(it) }

                        // If the filtered list is empty, the stored entry is left untouched,
                        // because the list overload returns early on empty input.
                        saveDDNSConfigToDB(device, result)
                        // withContext waits for this child, so the block ends only after the
                        // callback has run.
                        launch(Dispatchers.Main) {
                            callback?.invoke(result)
                        }
                    } catch (e: BusinessException) {
                        launch(Dispatchers.Main) {
                            callback?.invoke(null)
                        }
                    }
                    // Runs only after the callback, since withContext waits for the launched
                    // child. It is posted on both success and failure.
                    showLoading.postValue(false)
                }
            }
            MethodTrace.exit(63081)
        } ?: let {
            MethodTrace.exit(63081)
        }
    }

    /**
     * Stores the first entry of the raw struct whose bEnable is set, including its port. When no
     * entry is enabled, it deletes the device's stored entry. It returns without touching the
     * database when saveLocal is false or either argument is null.
     */
    private fun saveDDNSConfigToDB(
        device: Device?,
        ddnsInfo: NET_DDNS_INFO?,
        saveLocal: Boolean
    ) {
        MethodTrace.enter(63078)
        if (!saveLocal)
            return MethodTrace.exit(63078)
        device?.run {
            ddnsInfo?.run {
                var validConfig: SDK_DDNS_SERVER_CFG? = null
                stuDdnsServer?.forEach {
                    // The validConfig == null check keeps the first enabled entry, and later
                    // enabled entries are ignored.
                    if (it.bEnable && validConfig == null) {
                        validConfig = it
                    }
                }
                if (validConfig != null) {
                    val ddnsConfig = DDNSConfig()
                    ddnsConfig.type =
                        StringUtility.byteArray2String(validConfig?.szServerType)
                    ddnsConfig.alias = StringUtility.byteArray2String(validConfig?.szAlias)
                    ddnsConfig.enable = if (validConfig != null) {
                        if (validConfig!!.bEnable) 1 else 0
                    } else 0
                    ddnsConfig.address = StringUtility.byteArray2String(validConfig?.szServerIp)
                    ddnsConfig.port = validConfig?.dwServerPort ?: 0
                    ddnsConfig.domain = StringUtility.byteArray2String(validConfig?.szDomainName)
                    ddnsConfig.username = StringUtility.byteArray2String(validConfig?.szUserName)
                    ddnsConfig.password = StringUtility.byteArray2String(validConfig?.szUserPsw)
                    // Same seconds-to-minutes conversion as the read path, and integer division
                    // drops the remainder.
                    ddnsConfig.keepTime = ((validConfig?.dwAlivePeriod
                        ?: 0) / 60).toLong()
                    DeviceManager.instance().insertOrUpdateDDNSConfig(device, ddnsConfig)
                } else {
                    DeviceManager.instance().deleteDDNSConfigByDevice(device)
                }
                return MethodTrace.exit(63078)
            }
        }
        MethodTrace.exit(63078)
    }

    /**
     * Stores the first entry with enable == 1, or deletes the stored one when none is enabled. An
     * empty list, a null device or saveDB false leave the database unchanged.
     */
    private fun saveDDNSConfigToDB(
        device: Device?,
        ddnsConfigList: ArrayList<DDNSConfig>,
        saveDB: Boolean = true
    ) {
        MethodTrace.enter(63083)
        if (!saveDB)
            return MethodTrace.exit(63083)
        device?.run {
            if (ddnsConfigList.isEmpty()) {
                MethodTrace.exit(63083)
                return
            }
            val validDDNSList = ArrayList<DDNSConfig>()
            ddnsConfigList.forEach {
                if (it.enable == 1)
                    validDDNSList.add(it)
            }
            if (!validDDNSList.isEmpty()) {
                DeviceManager.instance()
                        .insertOrUpdateDDNSConfig(device, validDDNSList[0])
            } else {
                DeviceManager.instance().deleteDDNSConfigByDevice(device)
            }
            MethodTrace.exit(63083)
            return
        }
        MethodTrace.exit(63083)
    }

    /**
     * Entry point for saving an entry. Devices with id at least 1000000 go to
     * setDDNSConfigFromNet. For other devices it reads the whole struct from the device, edits the
     * matching entry in place and writes the whole struct back, so the other entries are sent as
     * they were read.
     */
    fun setDDNSConfig(
        device: Device?,
        alias: String,
        address: String,
        enable: Boolean,
        domain: String,
        username: String,
        password: String,
        keepTime: String,
        serverType: String?
    ) {
        MethodTrace.enter(63077)
        device?.run {
            // getDDNSConfig uses the same threshold, so reads and writes of one device take the
            // same path.
            if (this.id >= 1000000) {
                setDDNSConfigFromNet(
                    this,
                    alias,
                    address,
                    enable,
                    domain,
                    username,
                    password,
                    keepTime,
                    serverType
                )
                MethodTrace.exit(63077)
                return
            }
            viewModelScope.launch {
                MethodTrace.begin(60718)
                showLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    MethodTrace.begin(64046)
                    val loginHandle = LoginModule.instance().getLoginHandle(device)
                    if (loginHandle.handle != 0L) {
                        val ddnsInfo = NET_DDNS_INFO()
                        var ret = INetSDK.GetConfig(loginHandle.handle, 1703, -1, ddnsInfo, 15000, null)
                        if (ret) {
                            var lastIndex = -1
                            // An entry matches when the alias argument equals either its alias or
                            // its server type. With several matches the last one wins, so matches
                            // at indexes 0 and 2 give 2.
                            for ((index, ddnsServer) in ddnsInfo.stuDdnsServer.withIndex()) {
                                if (alias == StringUtility.byteArray2String(ddnsServer.szAlias) || alias == StringUtility.byteArray2String(ddnsServer.szServerType)) {
                                    lastIndex = index
                                }
                            }
                            if (lastIndex != -1) {
                                val ddnsServerInfo = ddnsInfo.stuDdnsServer
                                if (ddnsServerInfo.size > lastIndex) {
                                    ddnsServerInfo[lastIndex].apply {
                                        bEnable = enable
                                        // 先清空旧值，避免新值较短时残留旧内容
                                        szDomainName.fill(0)
                                        // Kotlin's toByteArray encodes as UTF-8. The zeroed tail
                                        // left by fill(0) after the copied bytes ends the string.
                                        System.arraycopy(domain.toByteArray(), 0, szDomainName, 0, domain.toByteArray().size)
                                        szUserName.fill(0)
                                        System.arraycopy(username.toByteArray(), 0, szUserName, 0, username.toByteArray().size)
                                        szUserPsw.fill(0)
                                        System.arraycopy(password.toByteArray(), 0, szUserPsw, 0, password.toByteArray().size)
                                        // Minutes from the form are stored as seconds, so "5"
                                        // becomes 300 and an empty field becomes 0.
                                        dwAlivePeriod = if (keepTime.isEmpty()) 0 else keepTime.toInt() * 60
                                    }
                                }
                            }
                            // Runs even when no entry matched, and then writes the struct back as
                            // it was read.
                            ret = INetSDK.SetConfig(loginHandle.handle, 1703, -1, ddnsInfo, 15000, null, null)
                            if (ret) {
                                // Saves from the struct just sent, so the stored entry is its
                                // first enabled entry, not necessarily the edited one.
                                saveDDNSConfigToDB(device, ddnsInfo, true)
                                toastTip.postValue(R.string.emap_save_success)
                                saveDDNSConfigSuccessLiveData.postValue(true)
                            } else {
                                toastTip.postValue(R.string.emap_save_failed)
                                saveDDNSConfigSuccessLiveData.postValue(false)
                            }
                        }
                    } else {
                        // A zero login handle reports failure without contacting the device.
                        toastTip.postValue(R.string.emap_save_failed)
                        saveDDNSConfigSuccessLiveData.postValue(false)
                    }
                    showLoading.postValue(false)
                    MethodTrace.end(64046)
                }
                MethodTrace.end(60718)
            }
            MethodTrace.exit(63077)
            return
        } ?: let {
            MethodTrace.exit(63077)
        }
    }

    /**
     * Reads a device's entries and passes the list to the callback on the main thread, or null on
     * failure, and also refreshes the local copy. Devices with id at least 1000000 use the
     * provider, and others use the device SDK on IO.
     */
    fun getDDNSConfig(
        device: Device?,
        callback: ((ArrayList<DDNSConfig>?) -> Unit)? = null
    ) {
        MethodTrace.enter(63079)
        device?.run {
            if (this.id >= 1000000) {
                getDDNSConfigListFromNet(this, callback)
                MethodTrace.exit(63079)
                return
            }
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Here this is the withContext scope, so the Main callbacks it launches finish
                    // before this coroutine completes.
                    getDDNSConfigFromDevice(this, device, callback)
                }
            }
            MethodTrace.exit(63079)
        } ?: let {
            MethodTrace.exit(63079)
        }
    }
}
