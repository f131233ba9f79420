/*
 * Keeps the encode settings of one device channel between the screen and EncodeService, as a
 * single instance that registers itself as the service's listener when it is created. A successful
 * result is cloned into two copies, currentConfig and backupConfig. A failed result rebuilds
 * currentConfig from backupConfig, and either way the outcome goes to the one registered
 * EncodeCallback. Simple setters write to both copies, while compression, frame rate and
 * resolution change only backupConfig and send it back through refreshEncodeCaps. Setters
 * dereference the stored copies, so they need a successful result first.
 */
package com.mm.android.base.remoteconfig;

import app.trace.MethodTrace;

import com.company.NetSDK.CFG_ENCODE_INFO;
import com.company.NetSDK.CFG_VIDEOENC_OPT;
import com.company.NetSDK.CFG_VIDEO_FORMAT;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.params.EncodeCapabilities;
import com.mm.android.mobilecommon.mm.params.VideoStandar;
import com.mm.android.mobilecommon.utils.CloneUtils;
import com.mm.buss.cctv.encode.CountrySelectContract;
import com.mm.buss.cctv.encode.DialogContract;
import com.mm.buss.cctv.encode.EncodeService;

import java.util.ArrayList;

public class EncodeConfigManager implements EncodeService.EncodeListener
{
    private static EncodeConfigManager instance;
    /**
     * Copy that compression, frame rate and resolution edits are made on and sent for refreshing;
     * a failed result rebuilds currentConfig from it, edits included.
     */
    private CFG_ENCODE_INFO backupConfig;
    private EncodeCapabilities capabilities;
    /**
     * Handed to the callback and returned by getEncodeInfo as the same object, so a caller that
     * changes it changes this state.
     */
    private CFG_ENCODE_INFO currentConfig;
    /**
     * When null, every listener method returns without touching any stored state, so results
     * arriving after clear() are dropped.
     */
    private EncodeCallback callback;
    private VideoStandar videoStandard;
    
    private EncodeConfigManager()
    {
        MethodTrace.enter(598);
        // The listener is set only here, once for the single instance; clear() does not remove it.
        EncodeService.instance().setListener(this);
        MethodTrace.exit(598);
    }
    
    /**
     * Only element 0 of the main or extra stream array is read or edited; any other entries stay
     * as received.
     */
    private CFG_VIDEOENC_OPT selectVideoEncOpt(boolean mainStream, CFG_ENCODE_INFO info)
    {
        if (mainStream) {
            return info.stuMainStream[0];
        }
        return info.stuExtraStream[0];
    }
    
    private CFG_VIDEO_FORMAT selectVideoFormat(boolean mainStream, CFG_ENCODE_INFO info)
    {
        if (mainStream) {
            return info.stuMainStream[0].stuVideoFormat;
        }
        return info.stuExtraStream[0].stuVideoFormat;
    }
    
    /**
     * Synchronized so two threads asking at once cannot build two instances that each register as
     * listener.
     */
    public static synchronized EncodeConfigManager getInstance()
    {
        MethodTrace.enter(599);
        if (instance == null) {
            instance = new EncodeConfigManager();
        }
        EncodeConfigManager manager = instance;
        MethodTrace.exit(599);
        return manager;
    }
    
    @Override
    public void onEncodeConfigResult(int result, CFG_ENCODE_INFO info, EncodeCapabilities encodeCapabilities, VideoStandar standard)
    {
        MethodTrace.enter(640);
        if (callback == null)
        {
            MethodTrace.exit(640);
            return;
        }
        if (result == 0)
        {
            // Two separate clones, so edits made to one copy later do not leak into the other;
            // capabilities and standard are replaced only when result is 0.
            currentConfig = CloneUtils.clone(info);
            backupConfig = CloneUtils.clone(info);
            capabilities = encodeCapabilities;
            videoStandard = standard;
        }
        else
        {
            // On failure the incoming info is ignored and capabilities and standard keep their
            // previous values.
            currentConfig = CloneUtils.clone(backupConfig);
        }
        callback.onEncodeResult(result, currentConfig, capabilities, videoStandard);
        MethodTrace.exit(640);
    }
    
    @Override
    public void onEncodeConfigListResult(int result, CFG_ENCODE_INFO info, EncodeCapabilities encodeCapabilities, VideoStandar standard, ArrayList<String> list)
    {
        MethodTrace.enter(644);
        if (callback == null)
        {
            MethodTrace.exit(644);
            return;
        }
        if (result == 0)
        {
            currentConfig = CloneUtils.clone(info);
            backupConfig = CloneUtils.clone(info);
            capabilities = encodeCapabilities;
            videoStandard = standard;
        }
        else
        {
            currentConfig = CloneUtils.clone(backupConfig);
        }
        callback.onEncodeListResult(result, currentConfig, capabilities, videoStandard, list);
        MethodTrace.exit(644);
    }
    
    @Override
    public void onStreamEnableResult(int result)
    {
        MethodTrace.enter(643);
        if (callback == null)
        {
            MethodTrace.exit(643);
            return;
        }
        callback.onStreamEnabled(result);
        MethodTrace.exit(643);
    }
    
    @Override
    public void onStreamSwitchResult(int result)
    {
        MethodTrace.enter(642);
        if (callback == null)
        {
            MethodTrace.exit(642);
            return;
        }
        callback.onStreamSwitched(result);
        MethodTrace.exit(642);
    }
    
    public EncodeCapabilities getCapabilities()
    {
        return capabilities;
    }
    
    public void requestEncodeConfig(Device device, int channel)
    {
        MethodTrace.enter(601);
        EncodeService.instance().queryEncodeConfig(device, channel);
        MethodTrace.exit(601);
    }
    
    /**
     * Writes nothing to the device: it only asks the service for the config list of the channel,
     * and the answer comes back later through a listener method.
     */
    public void setEncodeConfig(Device device, int channel)
    {
        MethodTrace.enter(602);
        EncodeService.instance().queryEncodeConfigList(device, channel);
        MethodTrace.exit(602);
    }
    
    public CFG_ENCODE_INFO getEncodeInfo()
    {
        return currentConfig;
    }
    
    public void setCallback(EncodeCallback encodeCallback)
    {
        callback = encodeCallback;
    }
    
    /**
     * Neither stored copy is updated by this call.
     */
    public void setEncodeConfigAsync(Device device, int channel, String name, CFG_ENCODE_INFO info)
    {
        MethodTrace.enter(603);
        EncodeService.instance().saveEncodeConfig(device, channel, info, name);
        MethodTrace.exit(603);
    }
    
    /**
     * Afterwards results are ignored until setCallback is called again, and setters fail until a
     * successful result refills both copies.
     */
    public void clear()
    {
        currentConfig = null;
        backupConfig = null;
        capabilities = null;
        videoStandard = null;
        callback = null;
    }
    
    public void setAudioEnable(boolean mainStream, boolean enable)
    {
        MethodTrace.enter(632);
        CFG_VIDEOENC_OPT current = selectVideoEncOpt(mainStream, currentConfig);
        CFG_VIDEOENC_OPT backup = selectVideoEncOpt(mainStream, backupConfig);
        current.bAudioEnable = enable;
        backup.bAudioEnable = enable;
        MethodTrace.exit(632);
    }
    
    public void setBitRate(boolean mainStream, int bitRate)
    {
        MethodTrace.enter(628);
        CFG_VIDEO_FORMAT current = selectVideoFormat(mainStream, currentConfig);
        CFG_VIDEO_FORMAT backup = selectVideoFormat(mainStream, backupConfig);
        current.nBitRate = bitRate;
        backup.nBitRate = bitRate;
        MethodTrace.exit(628);
    }
    
    public void setBitRateControl(boolean mainStream, int bitRateControl)
    {
        MethodTrace.enter(636);
        CFG_VIDEO_FORMAT current = selectVideoFormat(mainStream, currentConfig);
        CFG_VIDEO_FORMAT backup = selectVideoFormat(mainStream, backupConfig);
        current.emBitRateControl = bitRateControl;
        backup.emBitRateControl = bitRateControl;
        MethodTrace.exit(636);
    }
    
    public void setCompression(Device device, int channel, boolean mainStream, String compression)
    {
        MethodTrace.enter(621);
        CFG_VIDEO_FORMAT format = selectVideoFormat(mainStream, backupConfig);
        int j = 0;
        int i = 0;
        // The index of the matching name becomes the compression value, e.g. a match at index 2
        // stores 2; if neither loop matches, the format is left as it was and the refresh is still
        // sent.
        while (i < CountrySelectContract.compressionNames.length)
        {
            if (CountrySelectContract.compressionNames[i].equals(compression))
            {
                format.emCompression = i;
                break;
            }
            i++;
        }
        // a profile name selects compression type 7 with the matching profile
        while (j < CountrySelectContract.profileNames.length)
        {
            // A match at index 0 gives emProfile 1, and abProfile marks the profile as present;
            // this overrides any value the first loop set.
            if (CountrySelectContract.profileNames[j].equals(compression))
            {
                format.emCompression = 7;
                format.abProfile = true;
                format.emProfile = (j + 1);
                break;
            }
            j++;
        }
        EncodeService.instance().refreshEncodeCaps(device, channel, backupConfig);
        MethodTrace.exit(621);
    }
    
    public void setFrameRate(Device device, int channel, boolean mainStream, int frameRate)
    {
        MethodTrace.enter(625);
        CFG_VIDEO_FORMAT format = selectVideoFormat(mainStream, backupConfig);
        format.nFrameRate = frameRate;
        EncodeService.instance().refreshEncodeCaps(device, channel, backupConfig);
        MethodTrace.exit(625);
    }
    
    public void setImageQuality(boolean mainStream, int quality)
    {
        MethodTrace.enter(637);
        CFG_VIDEO_FORMAT current = selectVideoFormat(mainStream, currentConfig);
        CFG_VIDEO_FORMAT backup = selectVideoFormat(mainStream, backupConfig);
        // The chosen index is shifted by one, so index 0 is stored as 1 and index 4 as 5, and the
        // backup copy takes the same shifted value.
        current.emImageQuality = (quality + 1);
        backup.emImageQuality = current.emImageQuality;
        MethodTrace.exit(637);
    }
    
    public void setResolution(Device device, int channel, boolean mainStream, String resolution)
    {
        MethodTrace.enter(623);
        CFG_VIDEO_FORMAT format = selectVideoFormat(mainStream, backupConfig);
        // Reads videoStandard, which is only set by a successful result; width and height are
        // taken from the first two entries of the returned array.
        int[] size = DialogContract.getResolution(resolution, videoStandard.videoStandar);
        format.nWidth = size[0];
        format.nHeight = size[1];
        EncodeService.instance().refreshEncodeCaps(device, channel, backupConfig);
        MethodTrace.exit(623);
    }
    
    public void setVideoEnable(boolean mainStream, boolean enable)
    {
        MethodTrace.enter(629);
        CFG_VIDEOENC_OPT current = selectVideoEncOpt(mainStream, currentConfig);
        CFG_VIDEOENC_OPT backup = selectVideoEncOpt(mainStream, backupConfig);
        current.bVideoEnable = enable;
        backup.bVideoEnable = enable;
        // Turning video off also turns audio off in both copies, while turning it on leaves audio
        // as it was.
        if (!enable)
        {
            current.bAudioEnable = false;
            backup.bAudioEnable = false;
        }
        MethodTrace.exit(629);
    }
    
    /**
     * Receives every forwarded result; the info passed in is currentConfig itself, and result 0
     * means success, as checked in the listener methods.
     */
    public static abstract interface EncodeCallback
    {
        public abstract void onEncodeListResult(int result, CFG_ENCODE_INFO info, EncodeCapabilities capabilities, VideoStandar standard, ArrayList<String> list);
        
        public abstract void onEncodeResult(int result, CFG_ENCODE_INFO info, EncodeCapabilities capabilities, VideoStandar standard);
        
        public abstract void onStreamEnabled(int result);
        
        public abstract void onStreamSwitched(int result);
    }
}
