/*
 * Thin layer over ShelterModule for shelter settings: requestConfig and saveConfig pass the
 * device, channel and caller's callback straight through, and the other methods change a
 * CFG_SHELTER_INFO in place so the caller can then pass that same object to saveConfig. Every
 * setter returns without change when info is null.
 */
package com.mm.android.base.remoteconfig;

import lib.app.business.device.shelter.ShelterModule;
import lib.app.business.device.shelter.query.ShelterQueryCallback;
import lib.app.business.device.shelter.save.ShelterSaveCallback;
import app.trace.MethodTrace;

import com.company.NetSDK.CFG_SHELTER_INFO;
import com.company.NetSDK.CFG_TIME_SECTION;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.StringUtility;

public class ShelterConfigHelper
{
    private static ShelterConfigHelper instance;
    
    /**
     * Created on first call; apart from this instance the class holds no state, so results go only
     * to the callbacks callers supply.
     */
    public static ShelterConfigHelper getInstance()
    {
        MethodTrace.enter(594);
        if (instance == null)
        {
            instance = new ShelterConfigHelper();
        }
        ShelterConfigHelper helper = instance;
        MethodTrace.exit(594);
        return helper;
    }
    
    public void requestConfig(Device device, int channel, ShelterQueryCallback callback)
    {
        MethodTrace.enter(595);
        ShelterModule.getInstance().getShelterConfig(device, channel, callback);
        MethodTrace.exit(595);
    }
    
    public void setAlarmOutEnable(CFG_SHELTER_INFO info, boolean enable)
    {
        if (info == null) {
            return;
        }
        info.stuEventHandler.bAlarmOutEn = enable;
    }
    
    public void setAlarmOutLatch(CFG_SHELTER_INFO info, int latch)
    {
        if (info == null) {
            return;
        }
        info.stuEventHandler.nAlarmOutLatch = latch;
    }
    
    public void setAlarmOutMask(CFG_SHELTER_INFO info, int[] channels)
    {
        MethodTrace.enter(600);
        if (info == null)
        {
            MethodTrace.exit(600);
            return;
        }
        // Nothing is assigned back, so the existing dwAlarmOutMask array is what receives the
        // channel bits; abAlarmOutMask is then set to mark the mask as present.
        StringUtility.intArrayToMask(channels, info.stuEventHandler.dwAlarmOutMask);
        info.stuEventHandler.abAlarmOutMask = true;
        MethodTrace.exit(600);
    }
    
    public void saveConfig(Device device, int channel, CFG_SHELTER_INFO info, ShelterSaveCallback callback)
    {
        MethodTrace.enter(596);
        ShelterModule.getInstance().setShelterConfig(device, channel, info, callback);
        MethodTrace.exit(596);
    }
    
    public void setEnable(CFG_SHELTER_INFO info, boolean enable)
    {
        if (info == null) {
            return;
        }
        info.bEnable = enable;
    }
    
    public void setRecordEnable(CFG_SHELTER_INFO info, boolean enable)
    {
        if (info == null) {
            return;
        }
        info.stuEventHandler.bRecordEnable = enable;
    }
    
    public void setRecordLatch(CFG_SHELTER_INFO info, int latch)
    {
        if (info == null) {
            return;
        }
        info.stuEventHandler.nRecordLatch = latch;
    }
    
    public void setRecordMask(CFG_SHELTER_INFO info, int[] channels)
    {
        MethodTrace.enter(597);
        if (info == null)
        {
            MethodTrace.exit(597);
            return;
        }
        // Same pattern as setAlarmOutMask, applied to the record mask and its abRecordMask flag.
        StringUtility.intArrayToMask(channels, info.stuEventHandler.dwRecordMask);
        info.stuEventHandler.abRecordMask = true;
        MethodTrace.exit(597);
    }
    
    public void setSnapshotEnable(CFG_SHELTER_INFO info, boolean enable)
    {
        if (info == null) {
            return;
        }
        info.stuEventHandler.bSnapshotEn = enable;
    }
    
    public void setTimeSections(CFG_SHELTER_INFO info, CFG_TIME_SECTION[][] sections)
    {
        if (info == null) {
            return;
        }
        // Stores the caller's array itself, not a copy, so later changes to that array also change
        // info.
        info.stuTimeSection = sections;
    }
}
