/*
 * Holds a single manager that fetches, edits and sends a device's motion-detection configuration.
 * requestConfig gets a CFG_MOTION_INFO through MotionConfigRequester, and the setters change
 * fields of that object in place. sendMotionConfig then passes the same object back to the
 * requester for a given channel. Each setter returns without change when handed a null config.
 * Region and sensitivity are written either to the first stuRegion entry or to the top-level
 * fields, depending on abDetectRegion.
 */
package com.mm.android.base.remoteconfig;

import com.company.NetSDK.CFG_MOTION_INFO;
import com.company.NetSDK.CFG_TIME_SECTION;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.StringUtility;

import modules.device.config.remote.motion.MotionConfigRequester;
import modules.device.config.remote.motion.MotionConfigSetter;
import modules.device.config.remote.motion.callback.MotionConfigCallback;
import app.trace.MethodTrace;

public class MotionConfigManager {
    private static MotionConfigManager instance;

    private MotionConfigManager() {
    }

    public static MotionConfigManager getInstance(){
        MethodTrace.enter(606);
        if(instance == null){
            instance = new MotionConfigManager();
        }
        MethodTrace.exit(606);
        return instance;
    }

    public void requestConfig(Device device, int type, MotionConfigCallback callback){
        MethodTrace.enter(608);
        MotionConfigRequester.getInstance().getMotionConfig(device, type, callback);
        MethodTrace.exit(608);
    }

    /**
     * Stores the caller's array reference, not a copy, so later changes to stuTimeSection by the
     * caller show up in the config.
     */
    public void setTimeSection(CFG_MOTION_INFO config, CFG_TIME_SECTION[][] stuTimeSection){
        if(config == null){
            return;
        }
        config.stuTimeSection = stuTimeSection;
    }

    public void setAlarmOutMask(CFG_MOTION_INFO config, int[] alarmOutMask){
        MethodTrace.enter(631);
        // Trace exit runs on the early return as well, so every enter has a matching exit.
        if(config == null){
            MethodTrace.exit(631);
            return;
        }
        // StringUtility fills the existing dwAlarmOutMask array from the channel list, and
        // abAlarmOutMask is raised only after that conversion has run.
        StringUtility.intArrayToMask(alarmOutMask, config.stuEventHandler.dwAlarmOutMask);
        config.stuEventHandler.abAlarmOutMask = true;
        MethodTrace.exit(631);
    }

    /**
     * This and the other one-field setters check config but not stuEventHandler, so a config whose
     * stuEventHandler is null throws NullPointerException.
     */
    public void setAlarmOutEnable(CFG_MOTION_INFO config, boolean aoe){
        if(config == null){
            return;
        }
        config.stuEventHandler.bAlarmOutEn = aoe;
    }

    public void setRecordMask(CFG_MOTION_INFO config, int[] recordMask){
        MethodTrace.enter(626);
        if(config == null){
            MethodTrace.exit(626);
            return;
        }
        // Same pattern as the alarm-out mask: fill dwRecordMask from the list, then raise
        // abRecordMask.
        StringUtility.intArrayToMask(recordMask, config.stuEventHandler.dwRecordMask);
        config.stuEventHandler.abRecordMask = true;
        MethodTrace.exit(626);
    }

    public void setRecordEnable(CFG_MOTION_INFO config, boolean re){
        if(config == null){
            return;
        }
        config.stuEventHandler.bRecordEnable = re;
    }

    public void setSnapshotEnable(CFG_MOTION_INFO config, boolean sne){
        if(config == null){
            return;
        }
        config.stuEventHandler.bSnapshotEn = sne;
    }

    public void setEventLatch(CFG_MOTION_INFO config,int eventLatch){
        if(config == null){
            return;
        }
        config.stuEventHandler.nEventLatch = eventLatch;
    }

    public void setFlashEnable(CFG_MOTION_INFO config, boolean fe){
        if(config == null){
            return;
        }
        config.stuEventHandler.bFlashEnable = fe;
    }

    public void setFlashLatch(CFG_MOTION_INFO config, int flashLatch){
        if(config == null){
            return;
        }
        config.stuEventHandler.nFlashLatch = flashLatch;
    }

    public void setRecordLatch(CFG_MOTION_INFO config, int recordLatch){
        if(config == null){
            return;
        }
        config.stuEventHandler.nRecordLatch = recordLatch;
    }

    public void setAlarmOutLatch(CFG_MOTION_INFO config, int alarmOutLatch){
        if(config == null){
            return;
        }
        config.stuEventHandler.nAlarmOutLatch = alarmOutLatch;
    }

    // 按32x32复制检测区域，超出输入范围的部分置0
    public void setRegion(CFG_MOTION_INFO info, byte[][] region){
        if(info == null){
            return;
        }

        // Picks the target grid. When abDetectRegion is true it is the first stuRegion entry,
        // otherwise the top-level byRegion. The grid not picked is left unchanged.
        byte[][] byRegion;
        if(info.abDetectRegion){
            byRegion = info.stuRegion[0].byRegion;
        }else{
            byRegion = info.byRegion;
        }
        // Copies a fixed 32x32 window and zero-fills what the input lacks. For example, a 2x3
        // input fills rows 0-1, columns 0-2, zeroes columns 3-31 of those rows and all of rows
        // 2-31. The target must be at least 32x32, and a null region throws.
        for(int i=0; i<32; ++i){
            if(i<region.length){
                for(int j=0; j<32; ++j){
                    if(j<region[i].length){
                        byRegion[i][j] = region[i][j];
                    }else{
                        byRegion[i][j] = 0;
                    }
                }
            }else{
                for(int j=0; j<32; ++j){
                    byRegion[i][j] = 0;
                }
            }
        }
    }
    /**
     * Follows the same abDetectRegion choice as setRegion, so region and sensitivity land in the
     * same structure while the flag is unchanged.
     */
    public void setSenseLevel(CFG_MOTION_INFO info, int senseLevel){
        if(info == null){
            return;
        }
        if(info.abDetectRegion){
            info.stuRegion[0].nSenseLevel = senseLevel;
        }else{
            info.nSenseLevel = senseLevel;
        }
    }

    /**
     * Sending goes through MotionConfigRequester with the channel given here; the callback type is
     * declared on MotionConfigSetter.
     */
    public void sendMotionConfig(Device device, int channel, CFG_MOTION_INFO motionConfig, MotionConfigSetter.Callback callback){
        MethodTrace.enter(610);
        MotionConfigRequester.getInstance().setMotionConfig(device, channel, motionConfig, callback);
        MethodTrace.exit(610);
    }

    /**
     * Writes the top-level bEnable whatever abDetectRegion holds.
     */
    public void setEnable(CFG_MOTION_INFO info,boolean enable){
        if(info == null){
            return;
        }
        info.bEnable = enable;
    }
}
