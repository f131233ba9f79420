/*
 * Reads and writes two speaker volume settings, alarm and talk, for a device through the SaaS
 * provider and exposes the results as LiveData. Each method returns at once when the device is
 * null; otherwise it launches a coroutine in viewModelScope and makes the provider call on
 * Dispatchers.IO, so results arrive later through postValue. The getters request one config key
 * and publish the first returned entry's value; the setters send a value and publish it back when
 * the call succeeds. All four methods share showLoading, and -1 marks a read or write that gave no
 * usable volume.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.provider.ProviderLocator
import app.trace.MethodTrace
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Observers read alarmVolume and talkVolume for the current level, showLoading for progress and
 * errorTip for a failed write.
 */
class DeviceVolumeViewModel : ViewModel() {
    /**
     * These two keys are the config names passed to the provider; the getters wrap one in a list,
     * while the setters pass it on its own.
     */
    val speakerAlarmKey = "speakerAlarm"
    val speakerTalkKey = "speakerTalk"
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Holds a tip id mapped from a BusinessException error code, and only the two setters post to
     * it.
     */
    val errorTip = MutableLiveData<Int>()
    val alarmVolume = MutableLiveData<Int>()
    val talkVolume = MutableLiveData<Int>()

    fun getSpeakerAlarmList(device: Device?) {
        // The trace brackets only the synchronous part; the end marker runs before the launched
        // provider call finishes.
        MethodTrace.startFragmentStart(91101)
        if (device != null) {
            viewModelScope.launch {
                val configList = mutableListOf<String>(speakerAlarmKey)
                withContext(Dispatchers.IO) {
                    try {
                        val list = ProviderLocator.getSaasProvider()
                            .getGearList(device.ip, configList, 30000)
                        // For example, a first entry with realValue 7 posts 5, and a null or empty
                        // list posts -1.
                        val volume =
                            if (list != null && list.isNotEmpty()) list[0].realValue else -1
                        // volume levels are capped at 5
                        alarmVolume.postValue(if (volume > 5) 5 else volume)
                    } catch (throwable: BusinessException) {
                        // A failed read shows no errorTip; observers see only -1.
                        alarmVolume.postValue(-1)
                    }
                    // This runs after both the success path and a caught BusinessException.
                    showLoading.postValue(false)
                }
            }
        }
        MethodTrace.startFragmentEnd(91101)
    }

    /**
     * Same flow as getSpeakerAlarmList, but for the talk key and talkVolume.
     */
    fun getSpeakerTalkList(device: Device?) {
        MethodTrace.startFragmentStart(91103)
        if (device != null) {
            viewModelScope.launch {
                val configList = mutableListOf<String>(speakerTalkKey)
                withContext(Dispatchers.IO) {
                    try {
                        val list = ProviderLocator.getSaasProvider()
                            .getGearList(device.ip, configList, 30000)
                        val volume =
                            if (list != null && list.isNotEmpty()) list[0].realValue else -1
                        talkVolume.postValue(if (volume > 5) 5 else volume)
                    } catch (throwable: BusinessException) {
                        talkVolume.postValue(-1)
                    }
                    showLoading.postValue(false)
                }
            }
        }
        MethodTrace.startFragmentEnd(91103)
    }

    fun setSpeakerAlarm(device: Device?, value: Int) {
        MethodTrace.startFragmentStart(91102)
        if (device != null) {
            // The value is clamped before sending, so the device and the LiveData get the same
            // number, such as 8 becoming 5.
            val setValue = if (value > 5) 5 else value
            viewModelScope.launch {
                showLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    try {
                        val result = ProviderLocator.getSaasProvider()
                            .setGearValue(device.ip, speakerAlarmKey, setValue, 30000)
                        // A false result posts -1 rather than the value that was sent.
                        if (result) {
                            alarmVolume.postValue(setValue)
                        } else {
                            alarmVolume.postValue(-1)
                        }
                    } catch (throwable: BusinessException) {
                        // On an exception the volume LiveData keeps its old value and only the
                        // error tip changes.
                        errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(throwable.errorCode))
                    }
                    showLoading.postValue(false)
                }
            }
        }
        MethodTrace.startFragmentEnd(91102)
    }

    /**
     * Same flow as setSpeakerAlarm, but for the talk key and talkVolume.
     */
    fun setSpeakerTalk(device: Device?, value: Int) {
        MethodTrace.startFragmentStart(91104)
        if (device != null) {
            val setValue = if (value > 5) 5 else value
            viewModelScope.launch {
                showLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    try {
                        val result = ProviderLocator.getSaasProvider()
                            .setGearValue(device.ip, speakerTalkKey, setValue, 30000)
                        if (result) {
                            talkVolume.postValue(setValue)
                        } else {
                            talkVolume.postValue(-1)
                        }
                    } catch (throwable: BusinessException) {
                        errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(throwable.errorCode))
                    }
                    showLoading.postValue(false)
                }
            }
        }
        MethodTrace.startFragmentEnd(91104)
    }
}
